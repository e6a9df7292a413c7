/*
 * Declares an ad hoc characteristic validation algorithm: the caller sets the value,
 * characteristic type and format-only flag, calls invoke, then reads the validity and the
 * reformatted value.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

public interface CmEmailValidation extends BusinessComponent,
		AdhocCharacteristicValueValidationAlgorithmSpot {
	String getReformattedValue();

	boolean isValidAdhoc();

	void setAdhocValue(String value);

	void setCharacteristicType(CharacteristicType type);

	void setFormatOnly(boolean formatOnly);

	void invoke();
}
