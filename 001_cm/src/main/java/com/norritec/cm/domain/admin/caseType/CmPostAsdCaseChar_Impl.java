/*
 * On exit from a case status, records two values on the case as characteristics. SA_PAYOF holds
 * the payoff balance of the account's deposit SA, and REQ_SEC holds the currently required
 * security from CM_ASD_REVIEW when there is one. invoke reads the stored case, so setCase must be
 * called first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmPostAsdCaseChar_Impl extends CmPostAsdCaseChar_Gen implements ExitStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmPostAsdCaseChar_Impl.class);
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	Account acct = null;

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method ---***");
		ccbUtils = new CCBUtils();

		acct = toDoCase.getAccountId().getEntity();
		// The result is dereferenced on the next two lines, so invoke needs getDepositSA to return
		// an ID for the account.
		ServiceAgreement_Id depSa = ccbUtils.getDepositSA(acct.getId().getIdValue());
		logger.info("***--- Deposit Sa Id Fetched ---***"+depSa.getIdValue());

		Money payoffBal = depSa.getEntity().getPayoffBalance();
		logger.info("***--- Deposit Sa PayOff Fetched ---***"+payoffBal);
		
		StringBuilder query = new StringBuilder("");
		query.append("Select CURR_REQ_SEC From CM_ASD_REVIEW where ACCT_ID = :acctId ");
		PreparedStatement prepStat = createPreparedStatement(query.toString());
		prepStat.bindString("acctId", acct.getId().getIdValue().trim(), "ACCT_ID");
		// Only the first row is used. With no review row for the account, reqSec stays null and
		// REQ_SEC is not written.
		SQLResultRow row =  prepStat.firstRow();
		BigDecimal reqSec= row != null ? row.getBigDecimal("CURR_REQ_SEC") : null;
		logger.info("***---Proposed Amount Fetched ---***"+reqSec);
		
		// The sign is dropped before writing, so a payoff balance of -500.00 is stored as
		// "500.00".
		ccbUtils.addCaseChars(toDoCase, "SA_PAYOF", payoffBal.getAmount().abs().toString(), BigInteger.ONE, "ADV");
		if (reqSec != null) {
			ccbUtils.addCaseChars(toDoCase, "REQ_SEC", reqSec.toString(), BigInteger.ONE, "ADV");
		}

	}
}
