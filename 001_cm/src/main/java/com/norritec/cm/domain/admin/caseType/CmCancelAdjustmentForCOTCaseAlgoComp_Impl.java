/*
 * On entering a case status, invoke takes the case's account and, only when CI_PAY holds no row
 * for it, reads the NACCTID case characteristic as a new account id. For that new account it looks
 * up one SA of the listed AFEE types and one of the listed GST types. It then collects CI_FT
 * SIBLING_ID values under PROCEF or the three CM_ GST parent ids, and cancels each adjustment not
 * yet cancelled with reason REQU. The four query helpers each bind one parameter and return an
 * empty string or an empty list when nothing matches. setCase has to run before invoke, which
 * reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCancelAdjustmentForCOTCaseAlgoComp_Impl extends
		CmCancelAdjustmentForCOTCaseAlgoComp_Gen implements
		EnterStatusAlgorithmSpot {
	private final static Logger logger = LoggerFactory
			.getLogger(CmAdvPayAdjCancel.class);
	/**
	 * Overwritten from the case at the start of each invoke; the payment check uses it, while both
	 * SA lookups use the new account instead.
	 */
	Account_Id acctId = null;
	CCBUtils ccbutils = new CCBUtils();
	Bill bill = null;
	/**
	 * Stored by setCase and read by invoke; still null if invoke runs before setCase.
	 */
	ToDoCase toDoCase = null;

	/**
	 * Returns null, as do the other two transition getters; invoke itself never sets a status.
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
	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;

	}

	/**
	 * The original status is neither stored nor used by invoke.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {

		// Stays null unless an NACCTID characteristic is found and its id resolves to an entity;
		// in that case both cancellation blocks are skipped.
		Account newAccount = null;
		// Retrieve Account ID from To Do

		acctId = toDoCase.getAccountId();
		String acctIdStr = acctId.getIdValue().trim();
		logger.info("<<<<<<<<<<<<<<<<<<<AccountId is >>>>>>>>>>>>>>>>>>>>>"
				+ acctId);

		// One CI_PAY row of any kind for the original account is enough to skip all cancellation.
		if (!getPaymentCheckOnAcct(acctIdStr)) {

			// Checking if tax and process fee adjustment Cancelled for
			// Deposit-out Case

			String newActId = null;
			// Set the New Account Id from the To Do
			Set set = toDoCase.getCharacteristics().asSet();
			// The loop stops at the first characteristic whose trimmed type id equals NACCTID,
			// ignoring case; with several such characteristics, the set's iteration order decides
			// which value is used.
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				CaseCharacteristic caseChar = (CaseCharacteristic) iterator
						.next();
				// Fetch the Characteristic Type and its value
				String charIdValue = caseChar.fetchIdCharacteristicType()
						.getId().getIdValue().trim();

				if (charIdValue.equalsIgnoreCase("NACCTID")) {
					newActId = caseChar.getCharacteristicValueForeignKey1()
							.trim();
					break;
				}
			}

			// newActId is still null when no NACCTID characteristic matched, so no account is
			// loaded.
			if (notNull(newActId)) {
				// Intializing the Account Id to New Account Id from To Do
				Account_Id account_Id = new Account_Id(newActId);
				newAccount = account_Id.getEntity();
			}

			if (notNull(newAccount)) {

				// From here on, the new account's id drives both SA lookups, not the case's
				// account.
				String accounttIdStr = newAccount.getId().getIdValue().trim();

				String procFeeSAIdRetreived = getProcFeeSAIdOnAcct(accounttIdStr);

				String gstSAIdRetreived = getGSTSAIdOnAcct(accounttIdStr);

				logger.info("value of the procFeeSAIdRetreived"
						+ procFeeSAIdRetreived);

				logger.info("value of the gstSAIdRetreived" + gstSAIdRetreived);

				// The helper returns an empty string when the account has no SA of the listed fee
				// types, so this block is skipped.
				if (StringUtilities.notEmptyOrBlank(procFeeSAIdRetreived)) {
					List<String> procPayAdjIds = new ArrayList<String>();
					// The helper's list replaces the empty one created above; an empty result goes
					// to the branch that only logs.
					procPayAdjIds = getProcFeeAdjId(procFeeSAIdRetreived);
					if (procPayAdjIds.size() > 0) {
						Iterator<String> procAdjIdItr = procPayAdjIds
								.iterator();
						String procAdjIdStr = "";
						while (procAdjIdItr.hasNext()) {
							procAdjIdStr = procAdjIdItr.next();
							// Each CI_FT SIBLING_ID is taken as an adjustment ID and cancelled
							// with reason REQU, unless it is already cancelled.
							Adjustment_Id adjId = new Adjustment_Id(
									procAdjIdStr);
							Adjustment adjNode = adjId.getEntity();
							// Already-cancelled adjustments are passed over, so running invoke
							// again on the same account does not call cancel on them a second
							// time.
							if (adjNode.getAdjustmentStatus().isCanceled()) {
								continue;
							}
							adjNode.cancel(new AdjustmentCancelReason_Id("REQU")
									.getEntity());
							logger.info("<<<<<<<<<<<<<<<<<<< proccess fee AdjustmentId cancelled >>>>>>>>>>>>>>>>>>>>>"
									+ adjId);
						}
					} else {
						logger.info("<<<<<<<<<<<<<<<<<<<No process AdjustmentId Fetched for sa >>>>>>>>>>>>>>>>>>>>>"
								+ procFeeSAIdRetreived);
					}
				}
				// Runs independently of the fee block, so GST adjustments are cancelled even when
				// no fee SA or fee adjustment exists.
				if (StringUtilities.notEmptyOrBlank(gstSAIdRetreived)) {
					List<String> gstPayAdjIds = new ArrayList<String>();
					gstPayAdjIds = getGSTFeeAdjId(gstSAIdRetreived);

					if (gstPayAdjIds.size() > 0) {
						Iterator<String> gstAdjIdItr = gstPayAdjIds.iterator();
						String gstAdjIdStr = "";
						while (gstAdjIdItr.hasNext()) {
							gstAdjIdStr = gstAdjIdItr.next();
							Adjustment_Id adjId = new Adjustment_Id(
									gstAdjIdStr);
							Adjustment adjNode = adjId.getEntity();
							if (adjNode.getAdjustmentStatus().isCanceled()) {
								continue;
							}
							adjNode.cancel(new AdjustmentCancelReason_Id("REQU")
									.getEntity());
							logger.info("<<<<<<<<<<<<<<<<<<< gst fee AdjustmentId cancelled >>>>>>>>>>>>>>>>>>>>>"
									+ adjId);
						}
					} else {
						logger.info("<<<<<<<<<<<<<<<<<<<No GST AdjustmentId Fetched for sa >>>>>>>>>>>>>>>>>>>>>"
								+ gstSAIdRetreived);
					}
				}
			}
		}
	}

	/*
	 * This method takes the account Id and finds if there exists any payment on
	 * the account
	 */
	@Override
	public boolean getPaymentCheckOnAcct(String acctId) {

		// Becomes true as soon as the query returns any first row; no column of that row is read.
		boolean paymentExist = false;
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("SELECT PAY_ID FROM CI_PAY WHERE ACCT_ID=:acctId  ");
		logger.info("SQL Query to get Payment Id>>>>>>>>>>>"
				+ queryString.toString());

		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		if (notNull(preparedStatement.firstRow())) {
			// Payment exist
			paymentExist = true;
		}

		logger.info("Payment exist >>>>>>>>>>>>>" + paymentExist);
		return paymentExist;
	}

	/**
	 * Returns every SIBLING_ID of CI_FT rows for the SA with PARENT_ID PROCEF, in database order
	 * because there is no ORDER BY; duplicates are kept, and an SA with no rows gives an empty
	 * list rather than null.
	 */
	@Override
	public List<String> getProcFeeAdjId(String saId) {
		List<String> adjIds = new ArrayList<String>();
		logger.info("Into the process fee adjustment method");
		StringBuilder queryString = new StringBuilder();
		queryString.append(" SELECT SIBLING_ID FROM CI_FT WHERE SA_ID=:saId"
				+ " AND PARENT_ID='PROCEF' ");

		logger.info("SQL Query to get Adjustment Ids>>>>>>>>>>>"
				+ queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("saId", saId, "SA_ID");
		List<SQLResultRow> sqlResultList = preparedStatement.list();
		Iterator<SQLResultRow> adjIdItr = sqlResultList.iterator();
		SQLResultRow sqlResultRow = null;
		while (adjIdItr.hasNext()) {
			sqlResultRow = adjIdItr.next();
			logger.info("Adjustment Id >>>>>>>>>>>>>."
					+ sqlResultRow.getString("SIBLING_ID"));
			adjIds.add(sqlResultRow.getString("SIBLING_ID"));
		}
		return adjIds;
	}
	
	/**
	 * Same as getProcFeeAdjId but matches PARENT_ID CM_CGST, CM_SGST or CM_IGST, so one list mixes
	 * all three.
	 */
	@Override
	public List<String> getGSTFeeAdjId(String saId) {
		List<String> adjIds = new ArrayList<String>();
		logger.info("Into the GST adjustment method");
		StringBuilder queryString = new StringBuilder();
		queryString.append(" SELECT SIBLING_ID FROM CI_FT WHERE SA_ID=:saId"
				+ " AND PARENT_ID IN('CM_CGST','CM_SGST','CM_IGST') ");

		logger.info("SQL Query to get Adjustment Ids>>>>>>>>>>>"
				+ queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("saId", saId, "SA_ID");
		List<SQLResultRow> sqlResultList = preparedStatement.list();
		Iterator<SQLResultRow> adjIdItr = sqlResultList.iterator();
		SQLResultRow sqlResultRow = null;
		while (adjIdItr.hasNext()) {
			sqlResultRow = adjIdItr.next();
			logger.info("Adjustment Id >>>>>>>>>>>>>."
					+ sqlResultRow.getString("SIBLING_ID"));
			adjIds.add(sqlResultRow.getString("SIBLING_ID"));
		}
		return adjIds;
	}

	/**
	 * Returns the SA_ID of the first CI_SA row for the account with one of the four listed GST
	 * types, or an empty string when none exists; with no ORDER BY, which SA is picked among
	 * several is not fixed.
	 */
	@Override
	public String getGSTSAIdOnAcct(String acctId) {
		String saId = "";
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("SELECT SA_ID FROM CI_SA WHERE ACCT_ID=:acctId"
						+ " AND SA_TYPE_CD IN('PV-GST','DV-GST','MV-GST','PU-GST') ");
		logger.info("SQL Query to get SA Id>>>>>>>>>>>"
				+ queryString.toString());

		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		if (notNull(preparedStatement.firstRow())) {
			// firstRow is called again here to read SA_ID once the null check has passed.
			SQLResultRow sqlResultrow = preparedStatement
					.firstRow();
			saId = sqlResultrow.getString("SA_ID");
		}

		logger.info("GST SA Id >>>>>>>>>>>>>" + saId);
		return saId;
	}

	/**
	 * Same pattern as getGSTSAIdOnAcct but with the four AFEE types; an empty string tells invoke
	 * to skip the fee block.
	 */
	@Override
	public String getProcFeeSAIdOnAcct(String acctId) {
		String saId = "";
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("SELECT SA_ID FROM CI_SA WHERE ACCT_ID=:acctId"
						+ " AND SA_TYPE_CD IN('DV-AFEE','PU-AFEE','PV-AFEE','MV-AFEE') ");
		logger.info("SQL Query to get SA Id>>>>>>>>>>>"
				+ queryString.toString());

		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultrow = preparedStatement
					.firstRow();
			saId = sqlResultrow.getString("SA_ID");

		}

		logger.info("Procc fee SA Id >>>>>>>>>>>>>" + saId);
		return saId;
	}

}
