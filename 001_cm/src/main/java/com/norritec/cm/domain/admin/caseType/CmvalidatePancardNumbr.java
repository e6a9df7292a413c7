package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

/**
 * Ad hoc characteristic validation for a PAN number. The value is set, invoke checks it, and then
 * the validity and the value are read back.
 */
public interface CmvalidatePancardNumbr extends BusinessComponent,
		AdhocCharacteristicValueValidationAlgorithmSpot {

	/**
	 * Get the value for pancard number
	 */
	public String getReformattedValue();
	/**
	 * Whether the pancard number is valid
	 */
	public boolean isValidAdhoc();
	/**
	 * Set the value for pancard number 
	 */
	public void setAdhocValue(String adhocValue);
	/**
	 * Set the characteristic type
	 */
	public void setCharacteristicType(CharacteristicType charTypeId);
	/**
	 * Set whether only formatting is requested
	 */
	public void setFormatOnly(boolean formatOnly);
	/**
	 * Invoke method for validation of pancard number 
	 */
	public void invoke();
}
