package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class Cm_LPSCWVOF_CHECK_Gen extends AbstractAlgorithmComponent implements Cm_LPSCWVOF_CHECK {

	/**
	 * Returns value of Required Date
	 */
	public final String getRequiredDate() {
		// Soft parameter 0 is a date string that the implementation parses as dd-MM-yyyy.
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("requiredDate", 0);
		}
		return result;
	}

	/**
	 * Returns value of Adj Type
	 */
	public final AdjustmentType getAdjType() {
		// Soft parameter 1 is an adjustment type code that must also exist as an entity.
		String idValue = getSoftParameter(1);
		// Validate parameter is specified
		if (idValue == null) {
			reportRequiredParameter("adjType", 1);
		}
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("adjType", 1, (EntityId) id, adjType);
		return adjType;
	}

	/**
	 * Causes validation of parameter values defined for this component.
	 */
	protected final void validateParameterTypes() {
		// Reading both parameters reports missing or unknown values at validation time.
		getRequiredDate();
		getAdjType();
	}
}
