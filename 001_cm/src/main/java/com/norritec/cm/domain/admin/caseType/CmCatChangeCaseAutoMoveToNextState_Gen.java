/*
 * Reads the six soft parameters of the next-state transition algorithm by position 0 to 5, and
 * none is reported as required. Position 0 becomes a characteristic type entity; the rest are
 * returned as raw strings, null when absent. validateParameterTypes calls every getter so position
 * 0 gets its existence check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCatChangeCaseAutoMoveToNextState_Gen
		extends
			AbstractAlgorithmComponent
		implements
			CmCatChangeCaseAutoMoveToNextState {

	protected final void validateParameterTypes() {
		getCategoryChangeCharType();
		getMeterReplacementYesOrNO();
		getNextStatus1();
		getNextStatus2();
		getNextStatus3();
		getNextStatus4();
	}

	/**
	 * Category Change Char Type
	 */
	public final CharacteristicType getCategoryChangeCharType() {
		String idValue = getSoftParameter(0);

		// An absent position 0 returns null before any entity lookup, so no existence check runs
		// for it.
		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CategoryChangeCharType = id.getEntity();

		validateSoftEntityExists("CategoryChangeCharType", 0, (EntityId) id,
				CategoryChangeCharType);

		return CategoryChangeCharType;
	}

	public final String getMeterReplacementYesOrNO() {
		String result = getSoftParameter(1);

		return result;
	}

	/**
	 * The implementation passes these values untrimmed as case status codes.
	 */
	public final String getNextStatus1() {
		String result = getSoftParameter(2);

		return result;
	}

	public final String getNextStatus2() {
		String result = getSoftParameter(3);

		return result;
	}

	public final String getNextStatus3() {
		String result = getSoftParameter(4);

		return result;
	}

	public final String getNextStatus4() {
		String result = getSoftParameter(5);

		return result;
	}
}
