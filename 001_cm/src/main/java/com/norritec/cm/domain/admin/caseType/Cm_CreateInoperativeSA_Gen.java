/*
 * Abstract base that exposes the algorithm's single soft parameter, a transition adjustment type,
 * as an AdjustmentType entity. getTranAdjustment reads parameter slot 0, builds the id and loads
 * the entity. validateParameterTypes calls it so that a missing or unknown value is raised during
 * parameter validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class Cm_CreateInoperativeSA_Gen extends AbstractAlgorithmComponent implements Cm_CreateInoperativeSA {

	/**
	 *
	 * Property: Transition adjustment type
	 */
	public final AdjustmentType getTranAdjustment() {

		String idValue;
		idValue = this.getSoftParameter(ALG_PARM_TRANSITION_ADJUSTMENT_TYPE);

		// A missing value is reported as the required parameter tranAdjustment, but the method
		// still goes on to build an id from that value.
		if (idValue == null) {
			this.reportRequiredParameter(ALG_PARM_TRANSITION_ADJUSTMENT_TYPE_PAR_NAME, ALG_PARM_TRANSITION_ADJUSTMENT_TYPE);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType tranAdjustment = id.getEntity();
		// The id and the loaded entity are passed to validateSoftEntityExists, together with the
		// parameter's name and slot, before the entity is returned.
		this.validateSoftEntityExists(ALG_PARM_TRANSITION_ADJUSTMENT_TYPE_PAR_NAME, ALG_PARM_TRANSITION_ADJUSTMENT_TYPE, (EntityId) id, tranAdjustment);

		return tranAdjustment;
	}

	/**
	 * Validates that the parameter values match the required types defined in
	 * Validation Type metadata.
	 */
	@Override
	protected final void validateParameterTypes() {

		this.getTranAdjustment();
	}

	private static final int ALG_PARM_TRANSITION_ADJUSTMENT_TYPE = 0;
	private static final String ALG_PARM_TRANSITION_ADJUSTMENT_TYPE_PAR_NAME = "tranAdjustment";

}
