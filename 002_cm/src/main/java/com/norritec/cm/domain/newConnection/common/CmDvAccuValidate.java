package com.norritec.cm.domain.newConnection.common;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

/**
 * Contract for an algorithm that validates an ad hoc characteristic value. The setters supply the
 * inputs that invoke works on, and isValidAdhoc and getReformattedValue report the outcome.
 */
public interface CmDvAccuValidate extends BusinessComponent, AdhocCharacteristicValueValidationAlgorithmSpot {
	public abstract java.lang.String getReformattedValue();

	public abstract void invoke();

	public abstract boolean isValidAdhoc();

	public abstract void setAdhocValue(java.lang.String adhocValue);

	public abstract void setCharacteristicType(CharacteristicType characteristicType);

	public abstract void setFormatOnly(boolean formatOnly);

}
