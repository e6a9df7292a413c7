/*
 * Runs as an enter-status algorithm on a case. invoke reads the case's account and three case
 * characteristics, turns the supply type code into an option number, and multiplies the
 * characteristic amount by the value configured for that option. It posts the rounded, negated
 * result as an adjustment on the account's LPSC service agreement. It then posts a negated
 * processing fee on the account's utility service agreement, with the fee chosen through the
 * purpose of supply and a second feature option. setCase must run before invoke, and invoke fills
 * the acctId and purposeOfSupply fields that getSAType and getProcessingFee later read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CMOtsWaiverOff_Impl extends CMOtsWaiverOff_Gen implements
		EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CMOtsWaiverOff_Impl.class);

	/**
	 * Set only through setCase; invoke dereferences it on its first use, so calling invoke before
	 * setCase fails with a NullPointerException.
	 */
	ToDoCase toDoCase = null;
	Account_Id acctId;
	CCBUtils ccbUtils = null;
	BigDecimal lpscAmount;
	CMFeatureConfigurationValue_Impl featureConfigValue = null;
	/**
	 * Starts as an empty string and is left unchanged when supplyTypeCode matches none of the
	 * listed codes, so a reused instance keeps the option chosen by an earlier invoke.
	 */
	String waiverOptionValue = "";
	String supplyTypeCode = null;
	String purposeOfSupply = null;
	ServiceAgreement utilitySA = null;

	/**
	 * Always returns null, as do the two getters below; invoke sets no next status, transition
	 * condition or auto-transition flag.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(final ToDoCase newCase) {

		toDoCase = newCase;
	}

	/**
	 * The original status is ignored; nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(final CaseStatus originalStatus) {

	}

	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();

		// Kept in a field because getSAType binds it into its query later in this same call.
		acctId = toDoCase.getAccountId();

		String lpscString = ccbUtils.getCaseCharVal(getLpscChar(), toDoCase);
		// These two values are trimmed, so these calls must return non-null strings; the amount
		// above is passed untrimmed to the BigDecimal constructor.
		supplyTypeCode = ccbUtils.getCaseCharVal(getSupplyTypeChar(), toDoCase).trim();
		purposeOfSupply = ccbUtils.getCaseCharVal(getPurposeOfSupplyChar(), toDoCase).trim();

		// Maps supply type codes to option numbers: 10 to 18 give 1 to 9, 20 gives 10, 22 to 27
		// give 11 to 16, 40 to 44 give 17 to 21, 46 to 48 give 22 to 24, 60 to 64 give 28 to 32
		// and 67 to 69 give 33 to 35. Options 25 to 27 are never produced, and code 24, for
		// example, selects option 13.
		if (supplyTypeCode.equalsIgnoreCase(("10")))
			waiverOptionValue = "1";
		else if (supplyTypeCode.equalsIgnoreCase(("11")))
			waiverOptionValue = "2";
		else if (supplyTypeCode.equalsIgnoreCase(("12")))
			waiverOptionValue = "3";
		else if (supplyTypeCode.equalsIgnoreCase(("13")))
			waiverOptionValue = "4";
		else if (supplyTypeCode.equalsIgnoreCase(("14")))
			waiverOptionValue = "5";
		else if (supplyTypeCode.equalsIgnoreCase(("15")))
			waiverOptionValue = "6";
		else if (supplyTypeCode.equalsIgnoreCase(("16")))
			waiverOptionValue = "7";
		else if (supplyTypeCode.equalsIgnoreCase(("17")))
			waiverOptionValue = "8";
		else if (supplyTypeCode.equalsIgnoreCase(("18")))
			waiverOptionValue = "9";
		else if (supplyTypeCode.equalsIgnoreCase(("20")))
			waiverOptionValue = "10";
		else if (supplyTypeCode.equalsIgnoreCase(("22")))
			waiverOptionValue = "11";
		else if (supplyTypeCode.equalsIgnoreCase(("23")))
			waiverOptionValue = "12";
		else if (supplyTypeCode.equalsIgnoreCase(("24")))
			waiverOptionValue = "13";
		else if (supplyTypeCode.equalsIgnoreCase(("25")))
			waiverOptionValue = "14";
		else if (supplyTypeCode.equalsIgnoreCase(("26")))
			waiverOptionValue = "15";
		else if (supplyTypeCode.equalsIgnoreCase(("27")))
			waiverOptionValue = "16";
		else if (supplyTypeCode.equalsIgnoreCase(("40")))
			waiverOptionValue = "17";
		else if (supplyTypeCode.equalsIgnoreCase(("41")))
			waiverOptionValue = "18";
		else if (supplyTypeCode.equalsIgnoreCase(("42")))
			waiverOptionValue = "19";
		else if (supplyTypeCode.equalsIgnoreCase(("43")))
			waiverOptionValue = "20";
		else if (supplyTypeCode.equalsIgnoreCase(("44")))
			waiverOptionValue = "21";
		else if (supplyTypeCode.equalsIgnoreCase(("46")))
			waiverOptionValue = "22";
		else if (supplyTypeCode.equalsIgnoreCase(("47")))
			waiverOptionValue = "23";
		else if (supplyTypeCode.equalsIgnoreCase(("48")))
			waiverOptionValue = "24";
		else if (supplyTypeCode.equalsIgnoreCase(("60")))
			waiverOptionValue = "28";
		else if (supplyTypeCode.equalsIgnoreCase(("61")))
			waiverOptionValue = "29";
		else if (supplyTypeCode.equalsIgnoreCase(("62")))
			waiverOptionValue = "30";
		else if (supplyTypeCode.equalsIgnoreCase(("63")))
			waiverOptionValue = "31";
		else if (supplyTypeCode.equalsIgnoreCase(("64")))
			waiverOptionValue = "32";
		else if (supplyTypeCode.equalsIgnoreCase(("67")))
			waiverOptionValue = "33";
		else if (supplyTypeCode.equalsIgnoreCase(("68")))
			waiverOptionValue = "34";
		else if (supplyTypeCode.equalsIgnoreCase(("69")))
			waiverOptionValue = "35";

		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		// Reads the value stored under that option number for the feature named by the soft
		// parameter; it must parse as a decimal for the multiplication below.
		String waiverOptionVal = featureConfigValue.getOptionValue(
				getWaiverOffFeatureName().getId().getIdValue(),
				waiverOptionValue);

		// A non-numeric amount or option value makes the BigDecimal constructor throw before any
		// adjustment is created.
		lpscAmount = new BigDecimal(lpscString).multiply(new BigDecimal(waiverOptionVal));

		// For example, an amount of 120.5 and an option value of 0.25 give 30.125, which rounds
		// half up to 30.13 and is negated to -30.13.
		lpscAmount = lpscAmount.setScale(2, BigDecimal.ROUND_HALF_UP).negate();

		/*
		 * For LPSC Adjustment
		 */

		String lpscSA = getSAType();

		logger.info("Inside adjustment LPSCWVOF at SA" + lpscSA);

		// This is skipped when no LPSC SA was found, since the SA id would then be "".
		if (!lpscSA.isEmpty())
			ccbUtils.createAdjustment(lpscSA,
					getWaiverOffSurchargeAdjType().getId().getIdValue(),
					lpscAmount.toString());

		/*
		 * For Processing Fee
		 */

		utilitySA = ccbUtils.getUtilitySA(acctId);

		// The fee is computed and negated before the utility SA check, so an unparsable fee fails
		// even for an account that has no utility SA.
		String processingFee = new BigDecimal(getProcessingFee()).negate().toString();

		// The fee adjustment is skipped when the account has no utility SA, as the LPSC
		// adjustment above is skipped when no LPSC SA exists.
		if (notNull(utilitySA))
			ccbUtils.createAdjustment(utilitySA.getId().getIdValue().toString()
					.trim(), getWaiverOffProcessingFeeAdjType().getId()
					.getIdValue(), processingFee);

		

	}

	/**
	 * Returns the id of an LPSC-type service agreement of the account, or an empty string when the
	 * query returns no rows. When several rows match, the last one in the order the database
	 * returns them wins.
	 */
	private String getSAType() {
		String saID = "";
		PreparedStatement selectStatement = null;

		selectStatement = createPreparedStatement("select sa_id from ci_sa sa where sa.ACCT_ID =:acctId and sa.sa_type_cd like '%LPSC%'");

		selectStatement.bindId("acctId", (StringId) acctId);

		List<SQLResultRow> rows = selectStatement.list();

		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				// Each row overwrites saID, so only the last row's trimmed id survives the loop.
				saID = seqrow1.getString("SA_ID").toString().trim();
			}
			return saID;
		}
		return saID;

	}

	/**
	 * Maps purposes LMV1, LMV2, LMV4, LMV5 and LMV6 to options 1 to 5 and reads the configured fee
	 * for that option; any other purpose leaves the option null when it is passed to
	 * getOptionValue.
	 */
	private String getProcessingFee() {
		
		String processFeeOptionVal = null;
		String processFee = "";

		if (purposeOfSupply.trim().equalsIgnoreCase("LMV1"))
			processFeeOptionVal = "1";
		else if (purposeOfSupply.trim().equalsIgnoreCase("LMV2"))
			processFeeOptionVal = "2";
		else if (purposeOfSupply.trim().equalsIgnoreCase("LMV4"))
			processFeeOptionVal = "3";
		else if (purposeOfSupply.trim().equalsIgnoreCase("LMV5"))
			processFeeOptionVal = "4";
		else if (purposeOfSupply.trim().equalsIgnoreCase("LMV6"))
			processFeeOptionVal = "5";

		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		processFee = featureConfigValue.getOptionValue(
				getProcessingFeeFeatureName().getId().getIdValue(),
				processFeeOptionVal);

		return processFee;
	}

}
