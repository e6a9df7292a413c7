package com.norritec.cm.domain.br.maintenanceObj;

/**
 * Implementation class of the {@link CmBillRevMtr} entity.
 */
public class CmBillRevMtr_Impl
	extends com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Gen {
}
