/*
 * Reads four soft parameters by position. Two are required text values, jeUserGrp and sdoAtCase,
 * and two are characteristic type ids, valueOffValidate and subDivOfcChar, whose entities must
 * exist. The implementation uses the valueOffValidate id (JECODE or BINDER) to choose its check,
 * and sdoAtCase (Y or N) to choose where the sub-division value is read from.
 * validateParameterTypes fetches each parameter once so configuration errors come out together.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateBinderUserAndSDO_Gen extends AbstractAlgorithmComponent implements CmValidateBinderUserAndSDO {

	public final String getJeUserGrp() {
		String result;
		result = getSoftParameter(0);
		// A null value is reported as required parameter jeUserGrp at position 0.
		if (isNull(result)) {
			reportRequiredParameter("jeUserGrp", 0);
		}
		return result;
	}

	public final String getSdoAtCase() {
		String result;
		result = getSoftParameter(1);
		if (isNull(result)) {
			reportRequiredParameter("sdoAtCase", 1);
		}
		return result;
	}

	public final CharacteristicType getValueOffValidate() {
		CharacteristicType result;
		// The id comes straight from slot 2, and a missing entity is reported under the name
		// valueOffValidate.
		CharacteristicType_Id charId = new CharacteristicType_Id(getSoftParameter(2));
		result = charId.getEntity();
		validateSoftEntityExists("valueOffValidate", 2, charId, result);
		return result;
	}

	public final CharacteristicType getSubDivOfcChar() {
		CharacteristicType result;
		CharacteristicType_Id charId = new CharacteristicType_Id(getSoftParameter(3));
		result = charId.getEntity();
		validateSoftEntityExists("subDivOfcChar", 3, charId, result);
		return result;
	}

	/**
	 * Perform the parameter validation on this class information.
	 */
	protected final void validateParameterTypes() {
		getJeUserGrp();
		getSdoAtCase();
		getValueOffValidate();
		getSubDivOfcChar();
	}
}
