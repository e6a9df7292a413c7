/*
 * Contract for an ad hoc characteristic value validation algorithm. The setters supply the value,
 * the characteristic type and a format-only flag for invoke to check. isValidAdhoc and
 * getReformattedValue report the outcome.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

/**
 * @AdhocAlgorithmComponent(adhocCharacteristicValue = "InputCharacteristicValue", charType = "CharacteristicType")
 */
public interface CmValidateCharLenghtAlgoComp extends BusinessComponent, AdhocCharacteristicValueValidationAlgorithmSpot {

	public String getReformattedValue();

	public boolean isValidAdhoc();

	public void setAdhocValue(String paramString);

	public void setCharacteristicType(CharacteristicType paramCharacteristicType);

	public void setFormatOnly(boolean paramBoolean);

	public void invoke();

}
