/*
 * Declares the business component that checks one uploaded meter read detail row. Its Factory gets
 * the current session's implementation of that component.
 */
package com.norritec.cm.domain.metering.meterReads.businesscomp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpDtl_Id;

public interface CmBusinessComponentMrUpldBatch extends BusinessComponent {

	/**
	 * Takes the id of the detail row and returns true only when the row passes every check.
	 */
	public boolean Validating_MR_UP_DTL(CmMrUpDtl_Id cmMRUpldBatchId);

	public static class Factory {
		public static CmBusinessComponentMrUpldBatch newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CmBusinessComponentMrUpldBatch.class);
		}
	}
}
