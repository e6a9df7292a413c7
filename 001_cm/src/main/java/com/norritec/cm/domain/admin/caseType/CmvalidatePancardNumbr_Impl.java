/*
 * Checks ad hoc characteristic text against a ten-character pattern: five letters, four digits,
 * then one letter. invoke trims the value given to setAdhocValue, checks the length and then each
 * position, and calls addError when a check fails. getReformattedValue hands back the untrimmed
 * input, and isValidAdhoc returns the flag set in invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmvalidatePancardNumbr_Impl extends CmvalidatePancardNumbr_Gen
implements
		AdhocCharacteristicValueValidationAlgorithmSpot {

	/**
	 * A reference to the input String from UI that needs to be validated This
	 * algorithm is being invoked against. If an exception is thrown from the
	 * invoke method, this case and any other entities changed within the invoke
	 * method become uncommitted changes.
	 */
	boolean statusValid;
	String inputValue = null;
	Logger logger = LoggerFactory.getLogger(CmvalidatePancardNumbr_Impl.class);

	@Override
	public String getReformattedValue() {
		return this.inputValue;
	}

	@Override
	public boolean isValidAdhoc() {
		return this.statusValid;
	}

	/**
	 * invoke needs this value set first, and it must be non-null because invoke trims it.
	 */
	@Override
	public void setAdhocValue(String adhocValue) {
		this.inputValue = adhocValue;
	}

	/**
	 * The characteristic type and the format-only flag are both ignored.
	 */
	@Override
	public void setCharacteristicType(CharacteristicType characteristicType) {

	}

	@Override
	public void setFormatOnly(boolean formatOnly) {

	}

	@Override
	public void invoke() {
		logger.info("**** start of the validation******");
		String panNumber = this.inputValue.trim();

		logger.info("***validating the size of of the input string***");
		// Length is measured after trimming, so surrounding spaces do not count.
		if (panNumber.length() != 10) {
			statusValid = false;
			logger.info("***length is pan number is invalid***");
			addError(MessageRepository.panNumberVaidation(panNumber));
		}

		logger.info("*** validating whether the first five chracters of string are letter or not***");
		// Positions 0 to 4 must be letters; Character.isLetter accepts lower case and any Unicode
		// letter.
		for (int i = 0; i <= 4; i++) {
			if (!Character.isLetter(panNumber.charAt(i))) {
				statusValid = false;
				logger.info("***first five chracters of string are not letter/alphabet***");
				addError(MessageRepository.panNumberVaidation(panNumber));
			}
		}

		logger.info("*** validating number in given string***");
		// Positions 5 to 8 must be digits, e.g. "ABCDE1234F" passes this check and the others.
		for (int i = 5; i <= 8; i++) {
			if (!Character.isDigit(panNumber.charAt(i))) {
				statusValid = false;
				logger.info("***numbers are missing in pan Number format***");
				addError(MessageRepository.panNumberVaidation(panNumber));
			}
		}

		logger.info("*** validating last charcter of string***");
		// Position 9, the tenth character, must be a letter.
		if (!Character.isLetter(panNumber.charAt(9))) {
			statusValid = false;
			addError(MessageRepository.panNumberVaidation(panNumber));
		}

		this.statusValid = true;
		logger.info("***Valid PanNumber***");
	}
}
