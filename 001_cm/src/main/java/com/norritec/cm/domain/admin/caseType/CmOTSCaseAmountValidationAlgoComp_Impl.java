/*
 * Validates a case entering a status against the account's stored balances. It reads the
 * UTL_AMOUNT_31DEC and LPSC_AMOUNT_31DEC columns from CM_ACCT_BALANCE and gets the outstanding
 * amount from CCBUtils. It adds an error when LPSC is below 1, when principal is below 1, or when
 * outstanding is below zero. The three checks are independent, so one invoke can add up to three
 * errors. setCase must be called first, and an amount the sources do not supply stays at its zero
 * default.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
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

import java.util.List;

public class CmOTSCaseAmountValidationAlgoComp_Impl extends CmOTSCaseAmountValidationAlgoComp_Gen implements
		EnterStatusValidationAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmOTSCaseAmountValidationAlgoComp_Impl.class);
	ToDoCase todoCase;
	Account_Id acctId;
	ServiceAgreement utilitySA;
	CCBUtils ccbUtils = null;
	String purposeOfSupply = "";
	String supplyTypeCode = "";
	String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	String principalAmt = null;
	String lpscAmt = null;
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	BigDecimal outStandingAmt = null;
	Date brDate = null;
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	/**
	 * Lower bound for the outstanding-amount check; at zero, only a negative outstanding fails.
	 */
	BigDecimal standardPrincipalAmt = new BigDecimal("0");

	@Override
	public void setCase(ToDoCase toDoCase) {

		this.todoCase = toDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {

	}

	/**
	 * Loads the balances, turns the _31DEC strings into ICU BigDecimal values, takes the
	 * outstanding amount when it is non-null, and then runs the three checks.
	 */
	@Override
	
	public void invoke() {
		// Get Account ID

		logger.info("************************ Latest changes made on 22/1/21 ****************");

		acctId = todoCase.getAccountId();

		ccbUtils = new CCBUtils();

		// get principal and LPSC amount
		getPrinciplaAndLpscAmt();

		// Converted only when a balance row supplied a value; otherwise the field keeps zero,
		// which then fails the below-1 check.
		if(notNull(principalAmt31Dec)) {
		principalBigDeciAmt = new BigDecimal(principalAmt31Dec);
		}
		if(notNull(lpscAmt31Dec)) {
		lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
		}
		
		outStandingAmt = ccbUtils.getOutstngAmnt(acctId.getIdValue());
		if(notNull(outStandingAmt)) {
		outstandingAmtBigDeciAmt = outStandingAmt;
		
		}

		// ICU BigDecimal compareTo returns -1 when the value is smaller, so any LPSC under 1, such
		// as 0.50, adds this error.
		if(lpscBigDeciAmt.compareTo(BigDecimal.ONE) == -1) { 
		addError(MessageRepository.invalidAccountValidationGen("Amount Validation failed", lpscBigDeciAmt.toString())); }
		
		if(principalBigDeciAmt.compareTo(BigDecimal.ONE) == -1) {
		addError(MessageRepository.invalidAccountValidationGen2("Amount Validation failed",
				principalBigDeciAmt.toString())); }
		
		// Compared with zero, so an outstanding of -10 adds the third error while 0 passes.
		if(outstandingAmtBigDeciAmt.compareTo(standardPrincipalAmt) == -1) {
		addError(MessageRepository.invalidAccountValidationGen3("Amount Validation failed",
				outstandingAmtBigDeciAmt.toString())); }

	}

	
	/**
	 * Reads the account's CM_ACCT_BALANCE rows. Each column is read as a BigDecimal and turned
	 * into a string. If several rows exist, the last row read sets every field; with no rows, the
	 * fields keep their previous values.
	 */
	private void getPrinciplaAndLpscAmt() {

		StringBuilder query = new StringBuilder(
				"SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		PreparedStatement preparedStatement = null;

		preparedStatement = this.createPreparedStatement(query.toString());
		preparedStatement.bindId("acctId", acctId);

		List<SQLResultRow> lpscList = preparedStatement.list();

		for (SQLResultRow row : lpscList) {
			principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();

			principalAmt = row.getBigDecimal("UTL_AMOUNT").toString();

			lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();

			brDate = row.getDate("BR_DATE");

		}

	}

}
