/*
 * Checks one prepaid payment entity field by field and marks it as failed at the first bad field.
 * validateRowRecord reads the entity's getters in a fixed order: account id, payment mode, amount
 * and payment date, then cheque number, MICR id, bank name and cheque date only for CHEK or BNKD.
 * Each failure builds a message into the shared errorDescr field, logs it and calls
 * updateErrorDescr. That call sets the DTO status to ERROR with the message and writes the DTO
 * back to the entity. The digit checks first require a non-blank value, then a parseable number of
 * an exact length.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.cm.api.lookup.PrePayStatusLookup;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 *@BusinessComponent of Prepaid Payment
 */

public class CmPrepaidPaymentValidation_Impl extends GenericBusinessComponent implements CmPrepaidPaymentValidation {

	/**
	 * Logs each call to validateRecords and every validation failure.
	 */
	private Logger logger = LoggerFactory.getLogger(CmPrepaidPaymentValidation_Impl.class);
	/**
	 * Used only by ChkNullable to normalise a value before the blank test.
	 */
	private CommonUtils commonUtils = new CommonUtils();
	/**
	 * Per-instance message text. validateRowRecord writes it before each updateErrorDescr call,
	 * ChkNullable writes it on a blank value, and updateErrorDescr reads it when it fills the DTO.
	 */
	private String errorDescr = "";

	//validateRecords() to check row level records
	@Override
	public boolean validateRecords(CmPrepaidPayment cmPrePaymentEntity) {
		logger.info("CmPrepaidPaymentValidation_Impl.validateRecords()");
		// Delegates wholly to validateRowRecord, so the result is true only when every applicable
		// row check passes.
		boolean isRecordValidated = true;
		isRecordValidated = validateRowRecord(cmPrePaymentEntity);
		return isRecordValidated;
	}

	//validateRowRecord() to validate Prepaid Payment table data
	@Override
	public boolean validateRowRecord(CmPrepaidPayment prepaidPaymentEntity) {
		// Stays true unless a check fails. Each failure branch sets it false and returns at once,
		// so later fields go unchecked and only one message is recorded per row.
		boolean isRowValidated = true;
		String accountId = prepaidPaymentEntity.getAccountId();
		String paymentType = prepaidPaymentEntity.getPrePaymentType();
		// A null amount becomes the text "null", which fails the numeric check below and is
		// recorded as a validation error.
		String paymentAmount = String.valueOf(prepaidPaymentEntity.getPrePaymentAmount());

		// Validate Account Id
		if (!validateAccountId(accountId)) {
			// Example: account id "12345" is non-blank and numeric but has five characters, not
			// ten, so this branch records the message with value 12345.
			errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'Account Id ' having value ")
					.append(accountId).toString();
			logger.error(errorDescr);
			updateErrorDescr(prepaidPaymentEntity, errorDescr);
			isRowValidated = false;
			return isRowValidated;
		}
		// Validate Payment Mode
		if (!validatePaymentMode(paymentType)) {
			errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'Payment Mode ' having value ")
					.append(paymentType).toString();
			logger.error(errorDescr);
			updateErrorDescr(prepaidPaymentEntity, errorDescr);
			isRowValidated = false;
			return isRowValidated;
		}
		// Validate Pre-payment amount
		if (!checkNumericData(paymentAmount)) {
			// BigInteger text is plain digits with an optional minus sign, such as "0" or "-250",
			// and always parses, so only the "null" text reaches this branch.
			errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'Payment Amount ' having value ")
					.append(paymentAmount).toString();
			logger.error(errorDescr);
			updateErrorDescr(prepaidPaymentEntity, errorDescr);
			isRowValidated = false;
			return isRowValidated;
		}
		// Validate Pre-payment date
		if (isNull(prepaidPaymentEntity.getPrePaymentDttm())) {
			// The payment date is only tested for presence; isNull is inherited from the base
			// business component.
			errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'Payment Date ' required ")
					.toString();
			logger.error(errorDescr);
			updateErrorDescr(prepaidPaymentEntity, errorDescr);
			isRowValidated = false;
			return isRowValidated;
		}
		// For CHEK/BNKD modes, Validate Cheque Number, MICR Id,
		// Bank Name and Cheque Date
		if ("CHEK".equals(paymentType) || "BNKD".equals(paymentType)) {
			// Runs only for the exact, case-sensitive codes CHEK and BNKD. For CASH, CCRD and DCRD
			// the cheque fields are never read and may be blank.
			String chequeNumber = prepaidPaymentEntity.getChequeNo();
			if (!validateChequeNumber(chequeNumber)) {
				errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'Cheque Number ' having value ")
						.append(chequeNumber).toString();
				logger.error(errorDescr);
				updateErrorDescr(prepaidPaymentEntity, errorDescr);
				isRowValidated = false;
				return isRowValidated;
			}
			// The MICR id is checked only after the cheque number passes, so a row with both
			// values bad reports only the cheque number.
			String micrId = prepaidPaymentEntity.getMicrId();
			if (!validateMicrId(micrId)) {
				errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'MICR ID  ' having value ")
						.append(micrId).toString();
				logger.error(errorDescr);
				updateErrorDescr(prepaidPaymentEntity, errorDescr);
				isRowValidated = false;
				return isRowValidated;
			}
			String bankName = prepaidPaymentEntity.getBankName();
			// The bank name has no format rule beyond the non-blank test.
			if (!validateNotNullableString(bankName)) {
				errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'Bank Number ' having value ")
						.append(bankName).toString();
				logger.error(errorDescr);
				updateErrorDescr(prepaidPaymentEntity, errorDescr);
				isRowValidated = false;
				return isRowValidated;
			}
			if (isNull(prepaidPaymentEntity.getChequeDt())) {
				errorDescr = new StringBuilder().append(" Validation Fails due to Parameter : 'Cheque Date ' required ")
						.toString();
				logger.error(errorDescr);
				updateErrorDescr(prepaidPaymentEntity, errorDescr);
				isRowValidated = false;
				return isRowValidated;
			}
		}
		// Reached only when every applicable check passed, so this returns true.
		return isRowValidated;
	}

	//validateMicrId() to validate Micr Id
	@Override
	public boolean validateMicrId(String micrId) {
		// The non-blank test runs first, so a null never reaches Double.parseDouble, which would
		// throw NullPointerException rather than NumberFormatException.
		if (!validateNotNullableString(micrId)) {
			return false;
		}
		// Needs exactly 9 characters that parse as a number: "123456789" passes, "12345678" fails
		// on length.
		return checkNumericData(micrId, 9);
	}

	//validateChequeNumber() to validate Cheque Number
	@Override
	public boolean validateChequeNumber(String chkNumber) {
		if (!validateNotNullableString(chkNumber)) {
			return false;
		}
		// Needs exactly 6 characters. "004512" passes with its leading zeros counted, because the
		// string is measured, not the parsed value.
		return checkNumericData(chkNumber, 6);
	}

	//validatePaymentMode() to validate Payment Mode
	@Override
	public boolean validatePaymentMode(String paymentMode) {
		if (!validateNotNullableString(paymentMode)) {
			return false;
		}
		// The match is exact and case-sensitive: "CASH" passes, while "cash" or " CASH" fails.
		if (!"CASH".equals(paymentMode) && !"CHEK".equals(paymentMode) && !"BNKD".equals(paymentMode)
				&& !"CCRD".equals(paymentMode) && !"DCRD".equals(paymentMode)) {
			return false;
		}
		return true;
	}

	//validateAccountId() to validate Account Id
	@Override
	public boolean validateAccountId(String accountNumber) {
		if (!validateNotNullableString(accountNumber)) {
			return false;
		}
		// Needs ten characters that parse as a double: "1234567890" passes, "123456789" fails on
		// length.
		return checkNumericData(accountNumber, 10);
	}

	//checkNumericData() to validate numeric value and length
	@Override
	public boolean checkNumericData(String value, int lengthRestriction) {
		// The parse runs first, and the length counts the original string's characters, so
		// "12345.6789", which is 10 characters, also meets a length of 10.
		if (checkNumericData(value) && value.length() == lengthRestriction) {
			return true;
		}
		return false;
	}

	// To check if the incoming data is a valid numeric value or not
	@Override
	public boolean checkNumericData(String value) {
		// Double.parseDouble accepts signs, decimals and exponents, so "-1", "2.5" and "1e3" count
		// as numeric. Only NumberFormatException is caught, so value must be non-null.
		try {
			Double.parseDouble(value);
		} catch (NumberFormatException numberFormatException) {
			return false;
		}
		return true;
	}

	// check if the string is null or blank
	@Override
	public boolean validateNotNullableString(String userId) {
		// Passing false selects the branch of ChkNullable that rejects blank values.
		Boolean nullable = false;
		Boolean blnPass1;
		blnPass1 = ChkNullable(userId, nullable);
		return blnPass1;
	}

	// Fails when the value is not nullable and null or blank
	@Override
	public Boolean ChkNullable(String sVal0, Boolean bNullable) {
		Boolean blnRetrn = Boolean.TRUE;
		// bNullable must be non-null because equals is called on it. When it is TRUE, the value is
		// accepted without being examined.
		if (bNullable.equals(Boolean.FALSE)) {
			// The result of commonUtils.CheckNull is trimmed and fails only if it is then empty.
			// This also overwrites errorDescr, which validateRowRecord replaces before recording.
			if (commonUtils.CheckNull(sVal0).trim().length() == 0) {
				errorDescr = "Required Field Missing";
				blnRetrn = false;
			} else {
				blnRetrn = Boolean.TRUE;
			}
		} else {
			blnRetrn = Boolean.TRUE;
		}

		return blnRetrn;
	}

	//updateErrorDescr() to update the Prepaid Payment status to Error State
	@Override
	public void updateErrorDescr(CmPrepaidPayment cmPrePaymentEntity, String errorDescription) {
		try {
			// Read-modify-write: the DTO is fetched, its status and message are set, and it is
			// handed back through setDTO so the entity holds the change.
			CmPrepaidPayment_DTO prePayment_Dto = cmPrePaymentEntity.getDTO();
			prePayment_Dto.setPrePaymentStatus(PrePayStatusLookup.constants.ERROR);
			// Uses the errorDescr field, which validateRowRecord has just set to the same text it
			// passes as errorDescription. The DTO setter applies a 400-character width.
			prePayment_Dto.setErrorDescr(errorDescr);
			cmPrePaymentEntity.setDTO(prePayment_Dto);
			logger.info(cmPrePaymentEntity.getId() + " Payment Status in Error State");
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
