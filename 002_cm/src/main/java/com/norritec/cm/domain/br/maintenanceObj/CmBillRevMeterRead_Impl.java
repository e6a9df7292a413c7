/*
 * Concrete entity class; all of its behaviour comes from CmBillRevMeterRead_Gen.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public class CmBillRevMeterRead_Impl extends CmBillRevMeterRead_Gen {

	public CmBillRevMeterRead_Impl(){
		super();
	}

}
