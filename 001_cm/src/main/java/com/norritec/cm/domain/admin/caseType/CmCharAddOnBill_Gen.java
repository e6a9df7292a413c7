/*
 * Reads soft parameter 0 as the adjustment type and reports it as required when it is null;
 * validateParameterTypes runs the same check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCharAddOnBill_Gen extends AbstractAlgorithmComponent implements CmCharAddOnBill {
	
	public final String getAdjustmentType() {
		String result = getSoftParameter(0);
		
		if(result == null)
			reportRequiredParameter("adjustmentType",0);
		
		return result;
	}
	@Override
	protected final void validateParameterTypes() {
		getAdjustmentType();
	}
	
}
