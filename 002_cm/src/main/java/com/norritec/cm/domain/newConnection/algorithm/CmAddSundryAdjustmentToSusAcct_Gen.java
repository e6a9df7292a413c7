package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * This algorithm is invoked when the case auto-transitions.
 * 
 * The algorithm will perform following operations : 
 * 1.Get all the different Accounts(SuspectedAcctId) added into case characteristic
 * 2.For each SuspectedAcctId gets the respective SA id of the configured SA Type
 * 3.Create adjustment for each of the sa.
 * 4.After adjustment is created check outstanding balance of each account for zero,if not return error
 */

public abstract class CmAddSundryAdjustmentToSusAcct_Gen extends AbstractAlgorithmComponent implements CmAddSundryAdjustmentToSusAcct {
	
	/**
	 * Soft parameter 0. validateSoftEntityExists reports an error when no adjustment type has this
	 * code.
	 */
	public final AdjustmentType getAdjustmentType() {
		String idValue = getSoftParameter(0);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjustmentType = id.getEntity();
		validateSoftEntityExists("AdjustmentType", 0, id, adjustmentType);
		return adjustmentType;
	}
	
	/**
	 * Parameters 1 to 4 are required strings, and a null value is reported through
	 * reportRequiredParameter. The caller trims them; these getters do not.
	 */
	public final String getSAType() {
		String result = getSoftParameter(1);
		
		if (result == null) {
			reportRequiredParameter("SAType", 1);
		}
		
		return result;
	}
	
	public final String getStatusCDLoadApproval() {
		String result = getSoftParameter(2);
		
		if (result == null) {
			reportRequiredParameter("StatusCDLoadApproval", 2);
		}
		
		return result;
	}
	
	/**
	 * Expected values are POS or NEG. Any other value leaves the sign of the outstanding amount as
	 * it is.
	 */
	public final String getPositiveOrNegativeAdjustment() {
		String result = getSoftParameter(3);
		
		if (result == null) {
			reportRequiredParameter("PositiveOrNegativeAdjustment", 3);
		}
		
		return result;
	}
	
	public final String getSuspectedAcctId() {
		String result = getSoftParameter(4);
		
		if (result == null) {
			reportRequiredParameter("SuspectedAcctId", 4);
		}
		
		return result;
	}
	
	/**
	 * Calls every getter so that each parameter's check runs during validation.
	 */
	@Override
	protected final void validateParameterTypes() {
		getAdjustmentType();
		getSAType();
		getStatusCDLoadApproval();
		getPositiveOrNegativeAdjustment();
		getSuspectedAcctId();
	}
}
