/*
 * Reads three soft parameters by position. Index 0, the bill segment cancellation flag, is
 * required, and a null value is reported. Indices 1 and 2, the adjustment type list and the SA
 * type, may be null, and the Impl checks them with notNull before use.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDeleteAdjustmentAndBillSegofOldDemNote_Gen extends AbstractAlgorithmComponent implements CmDeleteAdjustmentAndBillSegofOldDemNote {

	public final java.lang.String getBillSegCancellationRequired() {
		String result = getSoftParameter(0);		
		if (result == null) {
			reportRequiredParameter("BillSegCancellationRequired", 0);
		}
		return result;
	}
	
	public final java.lang.String getAdjustmentTypeList() {
		String result = getSoftParameter(1);		
		return result;
	}
	
	public final java.lang.String getSAType() {
		String result = getSoftParameter(2);		
		return result;
	}
	
	protected final void validateParameterTypes(){		
		getBillSegCancellationRequired();
		getAdjustmentTypeList();
		getSAType();
		
	}
}
