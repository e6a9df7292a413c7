/*
 * Reads the algorithm's two required soft parameters: a status list at position 0 and a type list
 * at position 1. Either one is reported when it is absent.
 */
package com.norritec.cm.domain.br;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckBillRevisionSts_Gen extends AbstractAlgorithmComponent implements CmCheckBillRevisionSts{
	
	public final String getBrStatusList(){
		String result = getSoftParameter(0);
    	if (result == null)
			reportRequiredParameter("brStatusList",0);
    	return result;
    }
	
	public final String getBrTypeList(){
		String result = getSoftParameter(1);
    	if (result == null)
			reportRequiredParameter("brTypeList",1);
    	return result;
    }
	
	/**
	 * Calls both getters so that a missing parameter is reported when parameter types are
	 * validated.
	 */
	protected final void validateParameterTypes() {
		this.getBrStatusList();
		this.getBrTypeList();
	}
}
