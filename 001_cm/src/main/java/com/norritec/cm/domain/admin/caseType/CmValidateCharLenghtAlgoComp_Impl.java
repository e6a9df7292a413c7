package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ad hoc characteristic validation. All errors are raised in invoke, not through isValidAdhoc.
 */
public class CmValidateCharLenghtAlgoComp_Impl
	extends CmValidateCharLenghtAlgoComp_Gen
	implements AdhocCharacteristicValueValidationAlgorithmSpot {

	String		inputValue;
	String		characteristicValue;
	private Logger	logger	= LoggerFactory.getLogger(CmValidateCharLenghtAlgoComp_Impl.class);

	/**
	 * Returns the characteristic value unchanged.
	 */
	 @Override
	public String getReformattedValue() {
		return characteristicValue;
	}

	/**
	 * Validation errors are raised in invoke, so isValidAdhoc always returns true.
	 */
	 @Override
	public boolean isValidAdhoc() {
		return true;
	}

	/**
	 * Then save the return char value in our local variable.
	 */
	 @Override
	public void setAdhocValue(String adhocValue) {
		inputValue = adhocValue;
	}

	/**
	 * The characteristic type is not used.
	 */
	 @Override
	public void setCharacteristicType(CharacteristicType characteristicType) {

	}

	/**
	 * The format only flag is not used.
	 */
	 @Override
	public void setFormatOnly(boolean formatOnly) {
	}

	@Override
	/**
	 * Starts the algorithm and validates the LENGHT of the input char value.
	 */
	public void invoke() {

		characteristicValue = inputValue;
		logger.info("input char value received" + characteristicValue);
		// The limit is read again on every invoke, so a parameter change takes effect on the next
		// validation.
		Integer length = getLenghtToValidate().intValue();
		logger.info("lenght to validae: "+ length.toString());
		
		// Digits and hyphens pass here. A hyphen is rejected only by the third check, so a wrong
		// length is reported first.
		Pattern pattern = Pattern.compile("^[0-9-]*$");
		
		Matcher matcher = pattern.matcher(characteristicValue);

		// The checks stop at the first failure. With a length of 5, "12a45" fails the numeric
		// check, "1234" fails the length check, and "12-45" fails the last check.
		if(!matcher.matches()){
			addError(MessageRepository.ncCaseExitMonitor("Only Numeric Value Allowed"));
		}else if(characteristicValue.length() != length){
			addError(MessageRepository.ncCaseExitMonitor("Char Val lenght must be: " + length.toString()));
		}else if(characteristicValue.contains("-") || characteristicValue.equals("00000000000000000")){
			addError(MessageRepository.ncCaseExitMonitor("Invalid Input of the Char Val"));
		}
	}
}
