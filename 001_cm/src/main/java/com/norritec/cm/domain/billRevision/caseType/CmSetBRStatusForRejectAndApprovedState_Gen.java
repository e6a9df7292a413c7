/*
 * Abstract base that reads the algorithm's soft parameters by position: a characteristic type at 0
 * and three yes-or-no flags at 1 to 3. validateParameterTypes calls each getter so that
 * configuration errors are reported.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetBRStatusForRejectAndApprovedState_Gen extends
		AbstractAlgorithmComponent implements
		CmSetBRStatusForRejectAndApprovedState {

	public CmSetBRStatusForRejectAndApprovedState_Gen() {
	}

	/**
	 * Returns null when parameter 0 is unset; otherwise it looks up the characteristic type and
	 * checks through validateSoftEntityExists that the type exists.
	 */
	public final CharacteristicType getBillRevisionIdCharTypeName() {
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			return null;
		} else {
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType BillRevisionIdCharTypeName = (CharacteristicType) id
					.getEntity();
			validateSoftEntityExists("BillRevisionIdCharTypeName", 0,
					(EntityId) id, BillRevisionIdCharTypeName);
			return BillRevisionIdCharTypeName;
		}
	}

	public final String getReviewedState_YesOrNo_() {
		String result = getSoftParameter(1);
		return result;
	}

	public final String getSanctionedState_YesOrNo_() {
		String result = getSoftParameter(2);
		return result;
	}

	/**
	 * Only this flag is required. A missing value is reported through reportRequiredParameter, and
	 * null is still returned.
	 */
	public final String getRejectState_YesOrNo_() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("RejectState(YesOrNo)", 3);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getBillRevisionIdCharTypeName();
		getReviewedState_YesOrNo_();
		getSanctionedState_YesOrNo_();
		getRejectState_YesOrNo_();
	}
}
