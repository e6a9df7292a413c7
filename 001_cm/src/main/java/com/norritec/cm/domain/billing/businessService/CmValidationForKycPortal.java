/*
 * Validates the contact and identity fields supplied for an account and returns one message per
 * check. read copies the account and seven character header fields into instance fields, trimming
 * the non-empty ones. It then runs the general check, and runs each field check only when that
 * value was supplied. Each check writes a Y/N flag and a message into shared fields: flags stop
 * later rules inside the same check, while the messages are what read returns. Message texts come
 * from getErrorMsg, and any message left empty or NA is returned as NA.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Class that validates according to kyc portal
 */

public class CmValidationForKycPortal extends CmValidationForKycPortal_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmValidationForKycPortal.class);

	/**
	 * Result returned by read, holding one message per check in FLD_VAL through FLD_VAL4.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Inputs default to empty strings so the checks can call string methods without null tests;
	 * read only overwrites them with non-empty header values.
	 */
	String email = "";
	String account = "";
	String mobNumber = "";
	String waNumber = "";
	String pancard = "";
	String address1 = "";
	String address2 = "";
	String adhar = "";
	ToDoCase toDoCase = null;

	/**
	 * Each flag starts at N and becomes Y when a rule fails, and later rules in the same check run
	 * only while it is N, so the first failing rule's message is kept. Messages start as NA, which
	 * read reports as no error.
	 */
	String flagForGeneralValidation = "N";
	String messageForGeneralValidation = "NA";
	String flagForMobValidation = "N";
	String messageForMobValidation = "NA";
	String flagForEmailValidation = "N";
	String messageForEmailValidation = "NA";
	/**
	 * This check has no flag; its message is set directly.
	 */
	String messageForAdhaarValidation = "NA";
	String flagForPancardValidation = "N";
	String messageForPancardValidation = "NA";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.ACCT_ID))) {
			account = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		}

		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD1))) {
			email = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD1).trim();
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD2))) {
			mobNumber = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD2).trim();
		}

		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD3))) {
			pancard = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD3).trim();
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD4))) {
			address1 = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD4).trim();
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD5))) {
			address2 = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD5).trim();
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD6))) {
			adhar = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD6).trim();
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD7))) {
			waNumber = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD7).trim();
		}
		// Runs first and unconditionally because it also reports the case where every input field
		// is empty.
		generalValidationForKyc();
		// The mobile and WhatsApp numbers go through the same routine and share one flag and
		// message. If the mobile number fails, the WhatsApp number only gets the numeric rule,
		// which can still overwrite the message.
		if (!StringUtilities.isEmptyOrNull(mobNumber)) {
			validationForNewMobileNumber(mobNumber);
		}
		if (!StringUtilities.isEmptyOrNull(waNumber)) {
			validationForNewMobileNumber(waNumber);
		}
		if (!StringUtilities.isEmptyOrNull(email)) {
			emailValidations();
		}
		if (!StringUtilities.isEmptyOrNull(adhar)) {
			adhaarValidation();
		}
		if (!StringUtilities.isEmptyOrNull(pancard)) {
			panNumberValidation();
		}
		// An empty message occurs when getErrorMsg finds no description row, and it is reported as
		// NA. For example, code 05 with no CMERRMSG row gives FLD_VAL2 = NA.
		if (!StringUtilities.isEmptyOrNull(messageForGeneralValidation)
				&& !"NA".equalsIgnoreCase(messageForGeneralValidation)) {
			root.put(STRUCTURE.FLD_VAL, messageForGeneralValidation);
		} else {
			root.put(STRUCTURE.FLD_VAL, "NA");
		}

		if (!StringUtilities.isEmptyOrNull(messageForEmailValidation)
				&& !"NA".equalsIgnoreCase(messageForEmailValidation)) {
			root.put(STRUCTURE.FLD_VAL1, messageForEmailValidation);
		} else {
			root.put(STRUCTURE.FLD_VAL1, "NA");
		}
		if (!StringUtilities.isEmptyOrNull(messageForMobValidation) && !"NA".equalsIgnoreCase(messageForMobValidation)) {
			root.put(STRUCTURE.FLD_VAL2, messageForMobValidation);
		} else {
			root.put(STRUCTURE.FLD_VAL2, "NA");
		}

		if (!StringUtilities.isEmptyOrNull(messageForAdhaarValidation)
				&& !"NA".equalsIgnoreCase(messageForAdhaarValidation)) {
			root.put(STRUCTURE.FLD_VAL3, messageForAdhaarValidation);
		} else {
			root.put(STRUCTURE.FLD_VAL3, "NA");
		}

		if (!StringUtilities.isEmptyOrNull(messageForPancardValidation)
				&& !"NA".equalsIgnoreCase(messageForPancardValidation)) {
			root.put(STRUCTURE.FLD_VAL4, messageForPancardValidation);
		} else {
			root.put(STRUCTURE.FLD_VAL4, "NA");
		}

		return root;

	}

	private void generalValidationForKyc() {
		String mobNbrValue = mobNumber;
		String waNbrValue = waNumber;

		logger.info("mobile number fetched >>>>>" + mobNumber);
		logger.info("whatapp number fetched >>>>>" + waNumber);

		// Case-insensitive comparison with the account id; for example, mobile 9876543210 on
		// account 9876543210 gives message 01.
		if (!StringUtilities.isBlankOrNull(mobNumber) && mobNumber.equalsIgnoreCase(account)) {
			flagForGeneralValidation = "Y";
			messageForGeneralValidation = getErrorMsg("01");
			logger.info("obile Number Should Not Be The Account Number." + messageForGeneralValidation);
		}
		// Checked only if the mobile rule did not fire, so at most one of messages 01 and 02 is
		// kept.
		if (!StringUtilities.isBlankOrNull(waNumber) && waNumber.equalsIgnoreCase(account)
				&& flagForGeneralValidation.equalsIgnoreCase("N")) {
			flagForGeneralValidation = "Y";
			messageForGeneralValidation = getErrorMsg("02");
			logger.info("whatsapp Number Should Not Be The Account Number." + messageForGeneralValidation);
		}
		// Message 03 is set only when no earlier rule fired and nothing beyond the account was
		// supplied.
		if (flagForGeneralValidation.equalsIgnoreCase("N") && StringUtilities.isEmptyOrNull(mobNumber)
				&& StringUtilities.isEmptyOrNull(email) && StringUtilities.isEmptyOrNull(waNumber)
				&& StringUtilities.isEmptyOrNull(address1) && StringUtilities.isEmptyOrNull(address2)
				&& StringUtilities.isEmptyOrNull(pancard) && StringUtilities.isEmptyOrNull(adhar)) {
			flagForGeneralValidation = "Y";
			messageForGeneralValidation = getErrorMsg("03");
		}
		logger.info("all ok.." + messageForGeneralValidation);

	}

	/**
	 * Rules run in this order: numeric only (04), exactly ten characters (05), first digit not 0
	 * to 5 (06), and digits two to ten not all identical (07). Each later rule runs only while the
	 * flag is still N.
	 */
	private void validationForNewMobileNumber(String inputValue) {

		List<String> list = new ArrayList<String>();

		list.add("0");

		list.add("1");

		list.add("2");

		list.add("3");

		list.add("4");

		list.add("5");

		String characteristicValue = inputValue;
		logger.info("characteristicValue>>>>" + characteristicValue);
		// Safe on index 0 because read calls this only for non-empty values.
		char firstDigit = characteristicValue.charAt(0);

		Pattern pattern = Pattern.compile("^[0-9]*$");

		Matcher matcher = pattern.matcher(characteristicValue);

		if (!matcher.matches()) {
			flagForMobValidation = "Y";
			messageForMobValidation = getErrorMsg("04");
			logger.info("Only Numeric Value Allowed");

		}

		if (characteristicValue.length() != 10 && flagForMobValidation.equalsIgnoreCase("N")) {
			logger.info("Number must be of 10 digit" + flagForMobValidation);
			flagForMobValidation = "Y";
			messageForMobValidation = getErrorMsg("05");
		}
		// For example, 5123456789 passes the numeric and length rules and fails here with 06.
		if (list.contains(String.valueOf(firstDigit)) && flagForMobValidation.equalsIgnoreCase("N")) {
			flagForMobValidation = "Y";
			messageForMobValidation = getErrorMsg("06");
			logger.info("First digit should not be 0,1,2,3,4,5" + flagForMobValidation);

		}
		if (flagForMobValidation.equalsIgnoreCase("N")) {

			// Reached only for a ten-digit numeric value, so substring(1, 10) stays in bounds. The
			// first digit is excluded, so 6999999999 yields 999999999 and message 07.
			String last9Digit = characteristicValue.substring(1, 10);
			logger.info("last9Digit>>>" + last9Digit);
			String sameDigitFlag = checkSamedigit(last9Digit);
			if ("Y".equalsIgnoreCase(sameDigitFlag) && flagForMobValidation.equalsIgnoreCase("N")) {
				logger.info("Invalid number" + flagForMobValidation);
				flagForMobValidation = "Y";
				messageForMobValidation = getErrorMsg("07");
			}

		}
		logger.info("valid number" + flagForMobValidation);
	}

	public String checkSameDigits(int N) {
		int digit = N % 10;
		int current_digit;
		while (true) {
			if (N == 0)
				return "Y";
			current_digit = N % 10;
			N = N / 10;
			if (current_digit != digit)
				return "N";
		}
	}

	/**
	 * Returns Y only when the string holds exactly one distinct character; an empty string gives
	 * N.
	 */
	public String checkSamedigit(String digits) {
		Set<Character> distinctChars = new HashSet<>();
		for (int i = 0; i < digits.length(); i++) {
			distinctChars.add(digits.charAt(i));
		}
		if (distinctChars.size() == 1) {
			return "Y";
		} else {
			return "N";
		}
	}

	public void emailValidations() {
		String characteristicValue = email;
		logger.info("input char value received" + characteristicValue);
		String emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\." + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-z"
				+ "A-Z]{2,}$";
		if (characteristicValue.matches(emailRegex)) {
			logger.info("Email id is valid");
		} else {
			flagForEmailValidation = "Y";
			messageForEmailValidation = getErrorMsg("08");
		}
	}

	public void adhaarValidation() {
		// Only the length is tested, not the content, and no flag is set.
		if (adhar.length() != 12) {
			messageForAdhaarValidation = getErrorMsg("09");
		}
	}

	public void panNumberValidation() {
		String panNumber = pancard;

		logger.info("***validating the size of of the input string***");
		// The length rule comes first, and the later rules run only while the flag is N, which
		// keeps charAt up to index 9 within bounds.
		if (panNumber.length() != 10) {
			logger.info("***length is pan number is invalid***");
			flagForPancardValidation = "Y";
			messageForPancardValidation = getErrorMsg("10");
		}
		logger.info("*** validating whether the first five chracters of string are letter or not***");
		if ("N".equalsIgnoreCase(flagForPancardValidation)) {
			// Positions 0 to 4 must be letters, 5 to 8 digits and 9 a letter; for example,
			// ABCDE1234F passes. Every failure uses message 10.
			for (int i = 0; i <= 4; i++) {
				if (!Character.isLetter(panNumber.charAt(i))) {
					logger.info("***first five chracters of string are not letter/alphabet***");
					flagForPancardValidation = "Y";
					messageForPancardValidation = getErrorMsg("10");
				}
			}
		}
		logger.info("*** validating number in given string***");
		if ("N".equalsIgnoreCase(flagForPancardValidation)) {

			for (int i = 5; i <= 8; i++) {
				if (!Character.isDigit(panNumber.charAt(i))) {
					logger.info("***numbers are missing in pan Number format***");
					flagForPancardValidation = "Y";
					messageForPancardValidation = getErrorMsg("10");
				}
			}
		}
		if ("N".equalsIgnoreCase(flagForPancardValidation)) {
			logger.info("*** validating last charcter of string***");

			if (!Character.isLetter(panNumber.charAt(9))) {
				flagForPancardValidation = "Y";
				messageForPancardValidation = getErrorMsg("10");
			}
		}

	}

	/**
	 * Looks up the given code among CMERRMSG characteristic values and returns the first row's
	 * DESCR, or an empty string when no row matches.
	 */
	public String getErrorMsg(String charVal) {
		String description = "";
		PreparedStatement preparedStatement = this.createPreparedStatement(
				"select DESCR from CI_CHAR_VAL_L where CHAR_TYPE_CD='CMERRMSG' and CHAR_VAL=:charValue");
		preparedStatement.bindString("charValue", charVal, "CHAR_VAL");
		SQLResultRow sqlRow = preparedStatement.firstRow();
		if (this.notNull(sqlRow)) {
			description = sqlRow.getString("DESCR");
			logger.info("description>>>>" + description);
		}
		return description;
	}

}
