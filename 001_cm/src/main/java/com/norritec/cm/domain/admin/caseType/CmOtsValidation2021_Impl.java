/*
 * Decides, when a to-do case enters a status, whether the case's account qualifies for the 2021
 * OTS scheme, adding errors rather than stopping at the first failure. invoke reads the case given
 * to setCase and finds the account's utility service agreement with its supply-type and purpose
 * values. It checks the supply type against a configured list, and only for a listed type does it
 * total the sanctioned load and check today's date against a configured window. It then loads
 * balances, tests purpose against load ranges, and when LPSC exceeds one it writes supply type,
 * purpose and load onto the case. Results pass between the private methods through instance
 * fields, so invoke's order of steps matters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * This algorithm validates whether field conditions like Sanction Load,
 * supplyType is eligible for OTS Scheme 2021 registration.
 * 
 */
public class CmOtsValidation2021_Impl extends CmOtsValidation2021_Gen implements EnterStatusValidationAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmOtsValidation2021_Impl.class);

	ToDoCase todoCase;
	Account_Id acctId;
	ServiceAgreement utilitySA;

	CCBUtils ccbUtils = new CCBUtils();
	String purposeOfSupply = "";
	String supplyTypeCode = "";
	String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	// To Set the Date Format
	private static final String DATEFORMATTER = "dd-MM-yyyy";
	/**
	 * Filled by getPrinciplaAndLpscAmt from the last balance row read. They stay null when the
	 * account has no row.
	 */
	String principalAmt = null;
	String lpscAmt = null;
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	Date brDate = null;

	/**
	 * Decimal amounts used by invoke's checks. sanctionLoad is replaced only when the supply type
	 * is in the configured list.
	 */
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	String sactionLoadChar = "";

	/**
	 * 
	 * @param toDoCase
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		// invoke reads this case straight away, so setCase must be called first.
		this.todoCase = toDoCase;
	}

	/**
	 * 
	 * @param caseStatus
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		acctId = todoCase.getAccountId();
		logger.debug("Account id for Installment Scheme Registration: " + acctId);
		System.out.println();

		// The utility service agreement is the source of both characteristic values and, later,
		// the sanction load lookup.
		utilitySA = ccbUtils.getUtilitySA(acctId);

		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, getSupplyTypeChar());
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, getPurposeTypeChar());

		logger.info("Supply Type: " + supplyTypeCode);
		logger.info("Purpose of supply : " + purposeOfSupply);
		boolean isValidCategory;

		// A failed category check has already added its own error here. It also skips the load and
		// date steps, but the balance and purpose checks below still run.
		isValidCategory = validateCategory();

		String periodVal = null;

		if (isValidCategory) {

			sanctionLoad = getSanctionLoad(utilitySA.getId().getIdValue());

			// The registration window always comes from the lmv1RuralPeriod parameter, whatever
			// the purpose or location. It must hold at least two comma-separated dates, start
			// first, for example "01-01-2021,31-03-2021".
			periodVal = getDateValFromSoftPrarm();

			String[] dateArry = splitDate(periodVal, ",");

			validateRegistrationDate(dateArry[0], dateArry[1]);

		}

		// Must run before the amount conversion below, because that conversion reads the fields
		// this call fills.
		getPrinciplaAndLpscAmt();

		// A known purpose of supply must match one of the eligible load ranges
		if (notNull(purposeOfSupply)
				&& !((purposeOfSupply.trim().equalsIgnoreCase("LMV1") && sanctionLoad.compareTo(new BigDecimal(2)) <= 0)
						|| (purposeOfSupply.trim().equalsIgnoreCase("LMV2")
								&& sanctionLoad.compareTo(BigDecimal.ZERO) > 0 && sanctionLoad.compareTo(new BigDecimal(2)) <= 0)
						|| (purposeOfSupply.trim().equalsIgnoreCase("LMV2") && sanctionLoad.compareTo(new BigDecimal(2)) > 0
								&& sanctionLoad.compareTo(new BigDecimal(5)) <= 0)
						|| (purposeOfSupply.trim().equalsIgnoreCase("LMV5")))) {
			// Worked cases: LMV1 with load 1.5 passes, LMV2 with 4.0 passes the second LMV2 range,
			// LMV2 with 6.0 matches neither range and fails, and LMV5 passes at any load. Any
			// other non-null purpose always fails.
			addError(MessageRepository.ConsumerNotFound());

		}

		// When a balance row was found, the _31DEC column values become the decimal amounts.
		// Otherwise both keep their earlier values, initially zero.
		if (notNull(principalAmt)) {
			principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
		}
		if (notNull(lpscAmt)) {
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
		}

		logger.info("LPSC Amount " + lpscBigDeciAmt);

		// The LPSC amount must be strictly greater than one. For example, 1.00 fails with the
		// scheme error, while 1.50 writes supply type, purpose and sanction load onto the case
		// under their configured characteristic types.
		if (lpscBigDeciAmt.compareTo(BigDecimal.ONE) > 0) {
			ccbUtils.createCaseChar(getSupplyTypeChar(), todoCase, "20", supplyTypeCode);
			ccbUtils.createCaseChar(getPurposeTypeChar(), todoCase, "30", purposeOfSupply);
			ccbUtils.createCaseChar(getSanctionTypeChar(), todoCase, "40", sanctionLoad.toString());
		}

		else {

			addError(MessageRepository.ncCaseExitMonitor("Not eligible for OTS Scheme"));
		}

	}

	/**
	 * Validates category by providing category list and supply type.
	 * 
	 * 
	 */
	private Boolean validateCategory() {

		String supplyTypeList = getSupplyTypeList();

		// Entries are compared exactly apart from letter case, with no trimming, so a space after
		// a comma becomes part of the following code. For example, "A, B" does not match "B".
		String[] supplyType = supplyTypeList.split(",");
		boolean supplyTypeFlagVal = false;

		for (int i = 0; i < supplyType.length; i++) {
			if (supplyTypeCode.equalsIgnoreCase(supplyType[i])) {
				supplyTypeFlagVal = true;
				break;
			}
		}

		// The error is added here, and the boolean also lets invoke skip the load and date checks.
		if (!supplyTypeFlagVal) {
			addError(MessageRepository.ncCaseExitMonitor("Not eligible for OTS Scheme"));

		}

		return supplyTypeFlagVal;

	}

	/**
	 * Validates Registration Date.
	 * 
	 * param String startDateStr param String endDateStr
	 */
	private void validateRegistrationDate(String startDateStr, String endDateStr) {

		Date endDate = null;
		Date startDate = null;

		// A date that does not parse as dd-MM-yyyy adds the invalid-date error and ends the check,
		// so the range test never sees a null date.
		try {
			startDate = new DateFormat(DATEFORMATTER).parseDate(startDateStr);
			endDate = new DateFormat(DATEFORMATTER).parseDate(endDateStr);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
			addError(MessageRepository.invalidRegDate());
			return;
		}

		// Both bounds are inclusive because isAfter and isBefore are strict. With the window
		// 01-01-2021 to 31-03-2021, today 31-03-2021 passes and 01-04-2021 fails.
		if (getSystemDateTime().getDate().isAfter(endDate) || getSystemDateTime().getDate().isBefore(startDate)) {
			addError(MessageRepository.invalidRegDate());

		}

	}

	private String[] splitDate(String paramValue, String delimeter) {
		// With no delimiter in the value the array has one element, and the caller's read of index
		// 1 fails.
		String[] softParamArryVal = paramValue.split(delimeter);
		return softParamArryVal;

	}

	private void getPrinciplaAndLpscAmt() {
		StringBuilder query = new StringBuilder(
				"SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");

		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId.getIdValue(), "ACCT_ID");

		// Each row overwrites the fields, so if the account has several rows only the last one
		// counts.
		List<SQLResultRow> lpscList = preparedStatement.list();
		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			principalAmt = row.getBigDecimal("UTL_AMOUNT").toString();
			lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
			outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			brDate = row.getDate("BR_DATE");

		}
	}

	/**
	 * To get Date Value From Soft Param
	 * 
	 * @return type of String
	 */
	private String getDateValFromSoftPrarm() {
		String softParamVal = null;

		// Returns the lmv1RuralPeriod parameter unchanged, with a null value reported as required
		// by the base getter.
		softParamVal = getLmv1RuralPeriod();

		return softParamVal;
	}

	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;

		PreparedStatement preparedStatement = null;

		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");

		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();

		SQLResultRow sqlResult = null;

		BigDecimal contQty = null;
		String constQtyType = null;
		// Each contract quantity is converted to kW and added to the total, and the total is
		// rounded to one decimal place after every addition. For example, SANCKW 1.5 and SANCKVA 2
		// give 1.50 + 1.80 = 3.3. Unknown type codes convert to zero and are skipped by the
		// positive check.
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}

			}
		}

		return load;
	}

	/**
	 * Converts a contract quantity to kW by its type code: SANCKW is unchanged, SANCKVA is
	 * multiplied by 0.9, and SANCBHP by 0.746, so 5 BHP gives 3.73. Any other code gives 0.00.
	 */
	private BigDecimal setValToKVAOrKW(String UType, BigDecimal load) {

		BigDecimal totLoadKW = BigDecimal.ZERO;

		if (UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;

		}
		if (UType.trim().equalsIgnoreCase("SANCKVA")) {

			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}
		if (UType.trim().equalsIgnoreCase("SANCBHP")) {

			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}

		// The result always has two decimal places, rounded half up.
		return totLoadKW.setScale(2, BigDecimal.ROUND_HALF_UP);

	}

}
