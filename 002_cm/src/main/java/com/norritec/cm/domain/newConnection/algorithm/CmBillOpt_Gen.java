/*
 * Reads two soft parameters. Position 0 is a required charge string that is reported when null.
 * Position 1 is an adjustment type that is resolved from its code and checked to exist.
 * validateParameterTypes runs both checks. The subclass uses them together to create an
 * adjustment.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * 
 * @AlgorithmComponent()
 */
public abstract class CmBillOpt_Gen
extends 		AbstractAlgorithmComponent
implements 		CmBillOpt {

	/**
	 * caseRegCharge 
	 */
	public final String getCaseRegCharge() {
		String result = (String) getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("caseRegCharge", 0);
		}
		return result;
	}

	/**
	 * bOptChgsAdjustmentType 
	 */
	public final AdjustmentType getBOptChgsAdjustmentType() {
		String str_adjType = (String) getSoftParameter(1);

		// The code is turned into an id and loaded before validation, so a code that names no
		// adjustment type is reported against position 1.
		AdjustmentType_Id adjTypeID = new AdjustmentType_Id(str_adjType);
		AdjustmentType adjTypeEntity = (AdjustmentType) adjTypeID.getEntity();

		validateSoftEntityExists("bOptChgsAdjustmentType", 1, (EntityId) adjTypeID, adjTypeEntity);

		return adjTypeEntity;
	}

	protected final void validateParameterTypes() {
		getCaseRegCharge();
		getBOptChgsAdjustmentType();

	}
}
