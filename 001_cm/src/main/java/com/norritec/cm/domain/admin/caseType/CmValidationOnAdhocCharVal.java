/*
 * Declares the contract for ad hoc characteristic value validation: three setters supply the
 * value, characteristic type and format-only flag, invoke validates, and two getters return the
 * reformatted value and the validity flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

public interface CmValidationOnAdhocCharVal extends BusinessComponent, AdhocCharacteristicValueValidationAlgorithmSpot {

	public String getReformattedValue();

	public boolean isValidAdhoc();

	public void setAdhocValue(String paramString);

	public void setCharacteristicType(CharacteristicType paramCharacteristicType);

	public void setFormatOnly(boolean paramBoolean);

	public void invoke();
}
