/*
 * Declares an adhoc characteristic value validation algorithm. The setters supply the value, the
 * characteristic type and a format-only flag. invoke then validates, and the caller reads
 * isValidAdhoc and getReformattedValue.
 */
package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

/**
 * Validates a dd/MM/yyyy date characteristic value and rejects future dates
 */
public interface CmValidateDtFrmtDTPrsnt extends BusinessComponent, AdhocCharacteristicValueValidationAlgorithmSpot {
	String getReformattedValue();

	boolean isValidAdhoc();

	void setAdhocValue(String adhocValue);

	void setCharacteristicType(CharacteristicType characteristicType);

	void setFormatOnly(boolean formatOnly);

	/**
	 * Must follow the setters, because it validates the value they stored.
	 */
	void invoke();
}
