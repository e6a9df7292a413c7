/*
 * Reads this algorithm's two soft parameters by position. Slot 0 is required text that is compared
 * with account characteristic type ids, and slot 1 is the id of a characteristic type that must
 * exist. validateParameterTypes calls each getter once, so bad configuration is reported when the
 * parameters are checked.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTempPermAccountValidation_Gen extends AbstractAlgorithmComponent implements
		CmTempPermAccountValidation {

	public final String getTypeCon() {
		String result;
		result = getSoftParameter(0);
		// A null value is reported as required parameter typeCon at position 0.
		if (isNull(result)) {
			reportRequiredParameter("typeCon", 0);
		}
		return result;
	}

	public final CharacteristicType getSaTypeChar() {
		CharacteristicType result;
		// The id is built from the raw parameter text, and validateSoftEntityExists reports it
		// under saTypeChar when no entity matches.
		CharacteristicType_Id charId = new CharacteristicType_Id(getSoftParameter(1));
		result = charId.getEntity();
		validateSoftEntityExists("saTypeChar", 1, charId, result);
		return result;
	}

	/**
	 * Perform the parameter validation on this class information.
	 */
	protected final void validateParameterTypes() {
		getTypeCon();
		getSaTypeChar();
	}
}
