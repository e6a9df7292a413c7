/*
 * Validates a security review case as it enters a status, then ties the case to its account's row
 * in CM_ASD_REVIEW. invoke reads the account from the case given by setCase, so setCase must run
 * first. It raises errors in four cases: another open case of the same type exists, an off-cycle
 * bill was completed today, the deposit SA's total to bill exceeds its payoff balance by more than
 * one, or the requested security in CM_ASD_REVIEW does not exceed that payoff balance. After the
 * checks it writes the case id onto the review row through updateCaseIdtoASD.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Enter status validation for the security review case: checks open cases,
 * off-cycle bills and deposit amounts, then links the case to CM_ASD_REVIEW.
 */
public class CmAddSecRevCaseReg_Impl extends
	CmAddSecRevCaseReg_Gen implements EnterStatusValidationAlgorithmSpot {
	Logger logger = LoggerFactory
		.getLogger(CmAddSecRevCaseReg_Impl.class);
	/**
	 * Set by setCase and read by invoke; null until setCase is called.
	 */
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	Account acct = null;

	@Override
	public void invoke() {
	    logger.info("***--- Start Of Invoke Method ---***");
	    ccbUtils = new CCBUtils();
	    // The account drives every later lookup: the open-case query, the bill search, the deposit
	    // SA and both CM_ASD_REVIEW statements.
	    acct = this.toDoCase.getAccountId().getEntity();
	    StringBuilder fetchCaseDetaiStr = new StringBuilder("");
	    fetchCaseDetaiStr.append(new StringBuilder(
		    "from ToDoCase tdCase where tdCase.accountId = '").append(
		    acct.getId().getIdValue().trim()).append(
		    "' and tdCase.caseCondition = 'OPEN' and tdCase.caseStatus.id.caseType = '")
		    .append(
			    this.toDoCase.getCaseStatus().fetchIdCaseType()
				    .getId().getIdValue().trim()).append("'")
		    .toString());
	    Query<ToDoCase> query = createQuery(fetchCaseDetaiStr.toString());

	    // The error is raised only when more than one open case of this case type exists for the
	    // account; a single match does not trigger it.
	    if (query.list().size() >1) {
		logger.info("***--- Case is Already Open ---***");
		addError(MessageRepository.invalidCaseOpen());

	    }

	    // Off-Cycle bill check
	    Bill_Id latestOffCycleBillId = getLatestBillIdFromAccount(acct
		    .getId());

	    if (notNull(latestOffCycleBillId)) {
		logger.info("***--- Offcycle bill exist for the current date ---***");
		addError(MessageRepository.ncCaseExitMonitor("Off-cyc bill exist on curr date"));
	    }

	    ServiceAgreement_Id depSa = ccbUtils.getDepositSA(acct.getId()
		    .getIdValue());
	    logger.info("***--- Deposit Sa Id Fetched ---***" + depSa.getIdValue());
	    Money totAmt = depSa.getEntity()
		    .getTotalAmountToBill();
	    logger.info("***--- Deposit Sa Total Amount Fetched ---***" + totAmt);
	    Money payoffBal = depSa.getEntity()
		    .getPayoffBalance();
	    logger.info("***--- Deposit Sa PayOff Fetched ---***" + payoffBal);
	    // Fails when total to bill minus the absolute payoff balance is above one. Example: total
	    // 500 and payoff -450 give 50, so the error is added; payoff -499.50 gives 0.50, so it is
	    // not.
	    if (totAmt.getAmount().subtract(payoffBal.getAmount().abs()).compareTo(BigDecimal.ONE)>0) {
		addError(MessageRepository.invalidSecureCurrBal());
	    }

	    //Proposed amount check
	    StringBuilder str = new StringBuilder("");

	    str.append("Select CURR_REQ_SEC From CM_ASD_REVIEW where ACCT_ID = :acctId ");

	    PreparedStatement prepStat = createPreparedStatement(str.toString());
	    prepStat.bindString("acctId", acct.getId().getIdValue().trim(), "ACCT_ID");

	    // If the account has several review rows, only the first row returned is used.
	    BigDecimal reqSec = prepStat.firstRow().getBigDecimal(
		    "CURR_REQ_SEC");
	    logger.info("***---Proposed Amount Fetched ---***" + reqSec );
	    // Example: with payoff -450, a requested security of 400 or 450 adds the error, while 600
	    // passes.
	    if (reqSec.compareTo(payoffBal.getAmount().abs())<=0) {
		addError(MessageRepository
			.invalidDiffSA());
	    }

	    // Update the Case Id into CM_ASD_REVIEW table
	    updateCaseIdtoASD(this.toDoCase.getId().getIdValue().trim(), acct
		    .getId().getIdValue().trim());
	}

	/**
	 * BELOW CODE GIVES US THE LATEST COMPLETED BILL ON THE SYSTEM DATE
	 *
	 * @param account_Id
	 * @return the latest off-cycle bill completed today, or null
	 */
	@Override
	public Bill_Id getLatestBillIdFromAccount(Account_Id account_Id) {
	    logger.info("into the getLatestBillIdFromAccount method start");
	    Bill_Id latestBillId = null;
	    // Matches bills of the account on three conditions: the completion date, formatted as
	    // YYYY-MM-DD, equals the system date's text form; the off-cycle generator id is not a
	    // single space; and the status is complete.
	    Query getBillQuery = createQuery("From Bill bill  Where bill.account=:acctId and to_char(bill.completedDatetime,'YYYY-MM-DD') = '"
		    + this.getSystemDateTime().getDate()
		    + "' "
		    + " and bill.offCycleBillGeneratorId !=' '"
		    + " and bill.billStatus=:billSt ");
	    getBillQuery.bindId("acctId", account_Id);
	    getBillQuery.bindLookup("billSt",
		    BillStatusLookup.constants.COMPLETE);
	    getBillQuery.addResult("billId", "bill.id");
	    getBillQuery.addResult("billDt", "bill.completedDatetime");
	    // Sorting descending by completion time makes the first row the latest such bill; with no
	    // rows the method returns null.
	    getBillQuery.orderBy("billDt", -1);// to get the most recent bill
	    if (notNull(getBillQuery.firstRow())) {
		QueryResultRow queryRow = (QueryResultRow) getBillQuery
			.firstRow();
		latestBillId = (Bill_Id) queryRow.get("billId");
		logger.info("into the getLatestBillIdFromAccount method end value of the bill id retreived:"
			+ latestBillId);
	    }
	    return latestBillId;
	}

	/**
	 * The original status is not used by this algorithm.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
	    this.toDoCase = paramToDoCase;

	}

	/**
	 * Sets Case_id on every CM_ASD_REVIEW row whose ACCT_ID matches the given account id.
	 */
	private void updateCaseIdtoASD(String caseId, String accountId) {
	    PreparedStatement addServicePointStmt = null;
	    String insertStmt = " update CM_ASD_REVIEW set Case_id = :caseId "
		    + "  where ACCT_ID = :acctId ";
	    logger.info("Update >>>>>>>>>>>> " + insertStmt);
	    addServicePointStmt = createPreparedStatement(insertStmt);
	    addServicePointStmt.bindString("caseId", caseId, "CASE_ID");
	    addServicePointStmt.bindString("acctId", accountId, "ACCT_ID");
	    addServicePointStmt.executeUpdate();
	    logger.info("Case "
		    + caseId
		    + " has been updated in ASD REVIEW TABLE for account >>>>>>>>>"
		    + accountId);
	}

}
