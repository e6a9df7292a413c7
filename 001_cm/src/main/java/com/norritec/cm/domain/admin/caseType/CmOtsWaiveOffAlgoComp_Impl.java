/*
 * Works out how much of the amount held in the CM_LPAMT case characteristic is waived, and records
 * that figure on the case. invoke reads three characteristics as strings from the case stored by
 * setCase: OLDLOAD, PUROFSUP and CM_LPAMT. It picks a rule by the PUROFSUP category and, when the
 * rule applies, adds the waived amount at scale 2 as CM_LPWF through CCBUtils. setCase must run
 * before invoke. The three transition getters return null, and the original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmOtsWaiveOffAlgoComp_Impl extends CmOtsWaiveOffAlgoComp_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmOtsWaiveOffAlgoComp_Impl.class);
	/**
	 * Case under evaluation; it stays null until setCase is called, and invoke dereferences it
	 * immediately.
	 */
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = new CCBUtils();
	Account_Id account = null;
	String load = "", category = "";
	BigDecimal loadBD = null;
	/**
	 * Thresholds for the load bands: LMV1 needs a load above 2, and LMV2 splits its loads at 2 and
	 * 5.
	 */
	BigDecimal bigDecimalTwo = new BigDecimal(2), bigDecimalFive = new BigDecimal(5);
	String lpsc = "";

	/**
	 * Returns null, as do the other two getters, because invoke never chooses a next status or
	 * transition.
	 */
	public String getNextCaseStatus() {

		return null;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {

		return null;
	}

	public void setCase(ToDoCase theCase) {

		toDoCase = theCase;
	}

	/**
	 * The original status plays no part in this algorithm.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {

		logger.info("Start of the code >>>>>>>>>>>>>>>>>>>>>");
		// The account id is only logged; the waiver depends on the characteristics alone.
		account = toDoCase.getAccountId();
		logger.info("Account id fetched >>>>>>>>>>>>>>>>>>>>>" + account);
		load = ccbUtils.getCaseCharVal(
                new CharacteristicType_Id("OLDLOAD").getEntity(), toDoCase);
		// The load is parsed only for the categories that use it, so LMV5 never depends on OLDLOAD.
		category = ccbUtils.getCaseCharVal(
                new CharacteristicType_Id("PUROFSUP").getEntity(), toDoCase);
		lpsc = ccbUtils.getCaseCharVal(
                new CharacteristicType_Id("CM_LPAMT").getEntity(), toDoCase);

		logger.info("Account's load >>>>>>>>>>>>>>>>>>>>>" + load);
		logger.info("Account's category >>>>>>>>>>>>>>>>>>>>>" + category);
		logger.info("Account's lpsc amount is >>>>>>>>>>>>>>>>>>>>>" + lpsc);

		// The category match ignores case, so "lmv1" behaves like "LMV1"; any category other than
		// the three listed only logs a message.
		if (category.equalsIgnoreCase("LMV1")) {
			// A load that is not numeric makes the BigDecimal constructor throw, so invoke ends
			// without adding CM_LPWF.
			loadBD = new BigDecimal(load);
			if (loadBD.compareTo(bigDecimalTwo) > 0) {
				logger.info("Account's category is " + category
						+ " and Load is greater than 2. 50% wave off will apply");
				// Half the amount is multiplied by 50 at scale 2 and then divided by 100 at scale
				// 2; for example, 150 becomes 7500.00 and then 75.00.
				BigDecimal lpscWaveOff = new BigDecimal(lpsc).multiply(new BigDecimal(50)).setScale(2);
				lpscWaveOff = lpscWaveOff.divide(new BigDecimal(100)).setScale(2);
				logger.info(">>>>>>>>>>>>>50% of " + lpsc + " is " + lpscWaveOff + ">>>>>>>>>>>>>");
				ccbUtils.addCaseChars(toDoCase, "CM_LPWF", lpscWaveOff.toString(), BigInteger.ONE, "ADV");
			} else {
				logger.info("Category is " + category + " but load " + load + " is inavlid");
			}
		} else if (category.equalsIgnoreCase("LMV2")) {
			loadBD = new BigDecimal(load);
			// A load above 0 and up to 2 gets the full amount; for example, load 2 with an amount
			// of 150 stores 150.00.
			if ((loadBD.compareTo(BigDecimal.ZERO) > 0) && (loadBD.compareTo(bigDecimalTwo) <= 0)) {
				logger.info("Account's category is " + category
						+ " and Load is greater than 2. 100% wave off will apply");
				logger.info("<<<<<<<<<<<100% of " + lpsc + " is " + lpsc + ">>>>>>>>>>>>>");
				ccbUtils.addCaseChars(toDoCase, "CM_LPWF", new BigDecimal(lpsc).setScale(2).toString(), BigInteger.ONE,
						"ADV");
			} else if ((loadBD.compareTo(bigDecimalTwo) > 0) && (loadBD.compareTo(bigDecimalFive) < 0)) {
				logger.info("Account's category is " + category
						+ " and Load is between 2 to 5. 50% wave off will apply");
				BigDecimal lpscWaveOff = new BigDecimal(lpsc).multiply(new BigDecimal(50)).setScale(2);
				lpscWaveOff = lpscWaveOff.divide(new BigDecimal(100)).setScale(2);
				logger.info("<<<<<<<<<<<<50% of " + lpsc + " is " + lpscWaveOff + ">>>>>>>>>>>>>");
				ccbUtils.addCaseChars(toDoCase, "CM_LPWF", lpscWaveOff.toString(), BigInteger.ONE, "ADV");
			} else {
				logger.info("Category is " + category + " but load " + load + " is inavlid");
			}
		} else if (category.equalsIgnoreCase("LMV5")) {
			logger.info(
					"Account's category is " + category + " and no Load is need calculate. 100% wave off will apply");
			logger.info("***----100% of " + lpsc + " is " + lpsc + "---****");
			ccbUtils.addCaseChars(toDoCase, "CM_LPWF", new BigDecimal(lpsc).setScale(2).toString(), BigInteger.ONE,
					"ADV");
		} else {
			logger.info("<<<<<<<<<<<<<<<<<<<<<" + category + " is Invalid category" + ">>>>>>>>>>>>>>>>>>>>");
		}
	}
}
