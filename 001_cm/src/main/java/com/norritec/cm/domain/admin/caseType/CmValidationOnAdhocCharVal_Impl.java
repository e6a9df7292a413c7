package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validate the adhoc char value.
 * Adhoc char value should be alpha-numeric and of the length passed as algorithm parameter,
 * with no '-' and not all zeros. The value is converted to upper case.
 */

public class CmValidationOnAdhocCharVal_Impl extends CmValidationOnAdhocCharVal_Gen
		implements AdhocCharacteristicValueValidationAlgorithmSpot {
	String inputValue;
	String characteristicValue;
	
	private Logger logger = LoggerFactory.getLogger(CmValidationOnAdhocCharVal_Impl.class);


	@Override
	public String getReformattedValue() {
		return characteristicValue;
	}

	@Override
	public boolean isValidAdhoc() {
		// Always true. Failures are raised through addError in invoke instead.
		return true;
	}

	@Override
	public void setAdhocValue(String adhocValue) {
		inputValue = adhocValue;
	}

	@Override
	public void setCharacteristicType(CharacteristicType characteristicType) {
	}

	@Override
	public void setFormatOnly(boolean formatOnly) {
	}

	@Override
	public void invoke() {
		// characteristicValue also holds the reformatted result, so it starts as the raw input.
		characteristicValue = inputValue;
		logger.info("input char value received" +characteristicValue);
		// With a length of 10, "AB12CD34EF" passes and "AB12" fails the length check.
		Integer length = getLenghtToValidate().intValue();
		logger.info("lenght to validae: "+length.toString());
		// The * lets an empty string pass this check. The length check then rejects it unless the
		// length parameter is 0.
		Pattern pattern=Pattern.compile("^[a-zA-Z0-9]*$");  
		// A null input makes Pattern.matcher throw a NullPointerException.
		Matcher matcher=pattern.matcher(characteristicValue); 
		
		//If Adhoc char value is not Aplha numeric
		if (!matcher.matches()) {
			addError(MessageRepository.ncCaseExitMonitor("Only Aplha Numeric Value Allowed"));
			
		//If Adhoc char value is not of valid lenght	
		}else if(characteristicValue.length() != length) {
			addError(MessageRepository.ncCaseExitMonitor("Char Val lenght must be: "+length.toString()));
	
		}else if(characteristicValue.contains("-") || characteristicValue.equals("00000000000000000")) {
		    addError(MessageRepository.ncCaseExitMonitor("Invalid Input of the Char Val"));
		} 
		//Converting into Upper Case
		characteristicValue = characteristicValue.toUpperCase();
	}
}
