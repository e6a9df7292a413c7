/*
 * Contract for an ad hoc characteristic value check. The caller sets the value and the
 * characteristic type, runs invoke, and then reads the result through isValidAdhoc and
 * getReformattedValue.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

public interface CmValidateSSENumber extends BusinessComponent,
		AdhocCharacteristicValueValidationAlgorithmSpot {
	public String getReformattedValue();

	public boolean isValidAdhoc();

	public void setAdhocValue(String paramString);

	public void setCharacteristicType(CharacteristicType paramCharacteristicType);

	public void setFormatOnly(boolean paramBoolean);

	public void invoke();

}
