/*
 * Reads the nine soft parameters of the case auto-transition algorithm by position, 0 to 8, and
 * returns them typed for the implementation subclass. Positions 0 to 2, 7 and 8 are reported as
 * required when absent. Positions 3 to 6 are returned as they are, null included. Positions 7 and
 * 8 are turned into characteristic type entities and checked for existence, and
 * validateParameterTypes calls every getter once so each of these checks runs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCaseMoveAugorNonAugmentandRejectCase_Gen extends AbstractAlgorithmComponent
		implements
			CmCaseMoveAugorNonAugmentandRejectCase {

	/**
	 * Each getter is called only for its reporting side effects; the returned values are
	 * discarded.
	 */
	protected final void validateParameterTypes() {
		getDuesFoundState_YesorNo_();
		getDuesNotFoundState_YesorNo_();
		getPaymentPendingDuesAmountState_YesorNo_();
		getCaseRejectionStateName();
		getPayPendingDuesStateName();
		getFinalEstimationProcessStateName();
		getAugmentationRequiredStateName();
		getLoadApprovalCharTypeName();
		getAugmentationStatusCharType();
	}

	public final String getDuesFoundState_YesorNo_() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("DuesFoundState(YesorNo)", 0);
		}

		return result;
	}

	public final String getDuesNotFoundState_YesorNo_() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("DuesNotFoundState(YesorNo)", 1);
		}

		return result;
	}

	public final String getPaymentPendingDuesAmountState_YesorNo_() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("PaymentPendingDuesAmountState(YesorNo)",
					2);
		}

		return result;
	}

	/**
	 * Unlike the three flag getters above, there is no required check here, so a missing position
	 * 3 comes back as null.
	 */
	public final String getCaseRejectionStateName() {
		String result = getSoftParameter(3);

		return result;
	}

	public final String getPayPendingDuesStateName() {
		String result = getSoftParameter(4);

		return result;
	}

	public final String getFinalEstimationProcessStateName() {
		String result = getSoftParameter(5);

		return result;
	}

	public final String getAugmentationRequiredStateName() {
		String result = getSoftParameter(6);

		return result;
	}

	/**
	 * The raw string becomes an id whose entity is loaded. Both the id and the loaded entity go to
	 * validateSoftEntityExists, so a code that names no characteristic type is reported against
	 * position 7.
	 */
	public final CharacteristicType getLoadApprovalCharTypeName() {
		String idValue = getSoftParameter(7);

		if (idValue == null) {
			reportRequiredParameter("LoadApprovalCharTypeName", 7);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LoadApprovalCharTypeName = id.getEntity();

		validateSoftEntityExists("LoadApprovalCharTypeName", 7,
				(EntityId) id, LoadApprovalCharTypeName);

		return LoadApprovalCharTypeName;
	}

	/**
	 * Follows the same id-to-entity path and existence check as position 7, for position 8.
	 */
	public final CharacteristicType getAugmentationStatusCharType() {
		String idValue = getSoftParameter(8);

		if (idValue == null) {
			reportRequiredParameter("AugmentationStatusCharType", 8);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType AugmentationStatusCharType = id.getEntity();

		validateSoftEntityExists("AugmentationStatusCharType", 8,
				(EntityId) id, AugmentationStatusCharType);

		return AugmentationStatusCharType;
	}
}
