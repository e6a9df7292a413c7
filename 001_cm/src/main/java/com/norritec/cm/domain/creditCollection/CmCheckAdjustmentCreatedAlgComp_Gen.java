/*
 * Generated base that turns soft parameter 0 into an adjustment type entity and checks it during
 * validation.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCheckAdjustmentCreatedAlgComp_Gen extends
		AbstractAlgorithmComponent implements CmCheckAdjustmentCreatedAlgComp
 {

	/**
	 * Reads the id from soft parameter 0 and reports it as required when null. It then loads the
	 * AdjustmentType by that id and lets validateSoftEntityExists check the lookup before
	 * returning the entity.
	 */
	public final AdjustmentType getAdjustmentType() {
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("adjustmentType", 0);
		}
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjustmentType = id.getEntity();
		validateSoftEntityExists("adjustmentType", 0, id, adjustmentType);
		return adjustmentType;
	}

	protected final void validateParameterTypes() {
		
		getAdjustmentType();

	}

}
