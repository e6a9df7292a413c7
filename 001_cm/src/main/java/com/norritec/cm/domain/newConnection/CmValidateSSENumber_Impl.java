/*
 * Validates an ad hoc SSE number: a value fails if it is longer than 16 characters or contains
 * anything other than letters and digits. When it fails, invoke clears the validity flag and adds
 * an error. setAdhocValue must be called before invoke.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidateSSENumber_Impl extends CmValidateSSENumber_Gen
		implements AdhocCharacteristicValueValidationAlgorithmSpot {
	/**
	 * Starts true and only invoke sets it to false. Nothing here sets it back, so one failure
	 * stays recorded on this instance.
	 */
	boolean isValidAdhoc = true;
	String charVal = null;
	CharacteristicType charType = null;

	public static Logger logger = LoggerFactory
			.getLogger(CmValidateSSENumber_Impl.class);

	/**
	 * No reformatted value is ever produced; callers always get null.
	 */
	public String getReformattedValue() {
		return null;
	}

	public boolean isValidAdhoc() {
		return this.isValidAdhoc;
	}

	public void setAdhocValue(String adhocValue) {
		this.charVal = adhocValue;
	}

	public void setCharacteristicType(CharacteristicType characteristicType) {
		this.charType = characteristicType;
	}

	public void setFormatOnly(boolean formatOnly) {
	}

	public void invoke() {

		logger.info("Char Value >>>>>>>>>>>>>>" + this.charVal);
		boolean isAlphaNum = notNull(this.charVal) && isAlphaNum();
		logger.info("isAlphaNum  >>>>>>>>>>>>>>>" + isAlphaNum);

		// If notNull rejects the value, neither check runs and the value counts as valid. For
		// example, "AB12-34" fails because of '-', and a 17-character value fails on length alone.
		if (notNull(this.charVal)
				&& ((this.charVal.length() > 16) || !isAlphaNum)) {
			this.isValidAdhoc = false;
			addError(MessageRepository.noSBMBillCycle_sbm("Invalid SSEC Number"));
		}
	}

	private boolean isAlphaNum() {
		boolean isAlphaNum = true;
		int i;

		// Checking Alphanumeric
		for (i = charVal.length(); i > 0; --i)
			if (!Character.isLetterOrDigit(charVal.charAt(i - 1))) {
				isAlphaNum = false;

				break;
			} // if
		return isAlphaNum;
	}// isAlphaNum

}
