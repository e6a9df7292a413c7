/*
 * Supplies the four soft parameters of the estimation-state transition algorithm, each required
 * and read by position 0 to 3. Position 0 is resolved into a characteristic type entity and
 * checked for existence. The other three are status codes returned as strings.
 * validateParameterTypes calls every getter so each check runs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCatChangeCaseAutoMoveEsitmationState_Gen
		extends
			AbstractAlgorithmComponent
		implements
			CmCatChangeCaseAutoMoveEsitmationState {

	protected final void validateParameterTypes() {
		getCategoryChangeCharTypeCharTypeName();
		getEstimateStateName();
		getCategoryApprovedStateName();
		getInputsForCalculateLineChargeStateName();
	}

	/**
	 * Category Change Char Type
	 */
	public final CharacteristicType getCategoryChangeCharTypeCharTypeName() {
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("CategoryChangeCharTypeCharTypeName", 0);
		}

		// The raw string becomes an id whose entity is loaded and passed, together with the id, to
		// validateSoftEntityExists, so an unknown code is reported against position 0.
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CategoryChangeCharTypeCharTypeName = id.getEntity();

		validateSoftEntityExists("CategoryChangeCharTypeCharTypeName", 0,
				(EntityId) id, CategoryChangeCharTypeCharTypeName);

		return CategoryChangeCharTypeCharTypeName;
	}

	/**
	 * Estimate State Name
	 */
	public final String getEstimateStateName() {
		// This is a status code only; the implementation pairs it with the current case type id to
		// find the status.
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("EstimateStateName", 1);
		}

		return result;
	}

	/**
	 * Category Approved State Name
	 */
	public final String getCategoryApprovedStateName() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("CategoryApprovedStateName", 2);
		}

		return result;
	}

	/**
	 * Inputs For Calculate Line Charge State Name
	 */
	public final String getInputsForCalculateLineChargeStateName() {
		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("InputsForCalculateLineChargeStateName", 3);
		}

		return result;
	}
}
