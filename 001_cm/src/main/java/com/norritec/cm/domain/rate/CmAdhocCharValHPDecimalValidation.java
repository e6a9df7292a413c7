package com.norritec.cm.domain.rate;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

/**
 * Validates the input value as per Adhoc Char. type HP_DECIMAL_VALUE. Divides the Input Value with the Constant
 * HP_DECIMAL_VALUE. If the number is perfectly divisible(remainder is Zero), then the value is approved, otherwise
 * rejected.
 */
public interface CmAdhocCharValHPDecimalValidation extends
		BusinessComponent,
		AdhocCharacteristicValueValidationAlgorithmSpot {

	/**
	 * Get the reformatted value for the characteristic value which needs to be validated. The default implementation
	 * returns the same as given
	 * 
	 * @return String The adhoc value
	 */
	public java.lang.String getReformattedValue();

	/**
	 * Check if the adhoc value is valid.
	 * 
	 * @return boolean
	 */
	public boolean isValidAdhoc();

	/**
	 * Set the adhoc characteristic value entered by the user.
	 * 
	 * @param adhocValue
	 */
	public void setAdhocValue(String adhocValue);

	/**
	 * Set the adhoc characteristic type entity to which this algorithm plugged in.
	 * 
	 * @param characteristicType
	 */
	public void setCharacteristicType(CharacteristicType characteristicType);

	/**
	 * Set to true to only check and reformat the format.
	 * 
	 * @param formatOnly
	 */
	public void setFormatOnly(boolean formatOnly);

	/**
	 * Run the validation of the adhoc value.
	 * 
	 */
	public void invoke();
	
	/**
	 * Validate Soft Parameter 
	 * 
	 */
	public boolean validateSoftParam();
}
