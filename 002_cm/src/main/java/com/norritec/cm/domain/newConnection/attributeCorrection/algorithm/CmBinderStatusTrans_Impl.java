/*
 * Decides whether a to-do case may auto-transition, based on the binder of the bill cycle of the
 * case's account. setCase must run before invoke, because invoke reads the case; afterwards
 * getShouldAutoTransition and getNextCaseStatus return what invoke stored. invoke finds the binder
 * type and the latest pre-audit binder row for the bill cycle. It then tests for a recent bill, an
 * e-bill extract flag or the shared SBM check. Passing cases go through goToNextState and failing
 * ones get the in-transit binder error.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Algorithm to check binder status for autotransition.
 */
public class CmBinderStatusTrans_Impl extends CmBinderStatusTrans_Gen implements
		AutoTransitionAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(CmBinderStatusTrans_Impl.class);
	ToDoCase toDoCase = null;
	/**
	 * Stays FALSE unless goToNextState runs, so the error paths, and any binder type other than
	 * AMR, MDM, EBILL or SBM, report no transition.
	 */
	Bool returnStatus = Bool.FALSE;
	/**
	 * Null until goToNextState resolves it.
	 */
	CaseStatus nextCaseStatus;

	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	public void invoke() {
		boolean flag = true;
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		CmCommonUtilsPreAdt binderStatusLookUp = new CmCommonUtilsPreAdt();
		// Only a true result from the shared binder lookup for this bill cycle starts the checks
		// below; any other result lets the case transition at once.
		Boolean binderStatuslookupRes = binderStatusLookUp
				.getLatestBinderStat((toDoCase.getAccountId()
						.getEntity()).getBillCycleId());
		if (binderStatuslookupRes.toString().equalsIgnoreCase("true")) {
			String binderStatus = null;
			DateTime binderinitdt = null;
			String binderType = null;
			String billCycCode = null;
			SQLResultRow getBinderStatusResult = null;
			PreparedStatement getBinderStatus = null;
			Account_Id acctID = this.toDoCase.getAccountId();
			BillCycle_Id billcyc =this.toDoCase.getAccountId().getEntity().getBillCycleId();
			// An account without a bill cycle skips every binder check and transitions.
			if (notNull(billcyc)) {
				billCycCode = billcyc.getIdValue().trim();
				logger.info("BILL_CYC_CD= "+billCycCode);
				String billCyc = billCycCode;
				Query<CmBinderDetail> getBinderType = 
		                createQuery("from CmBinderDetail bdetail where bdetail.id =:Id"); 
		                getBinderType.bindId("Id", new BillCycle_Id(billCyc)); 
				// The binder type comes from the CmBinderDetail row whose id is the bill cycle
				// code, and it selects which check applies below.
				binderType = getBinderType.firstRow().getBinderType().trim();
				// PRADT Status
				getBinderStatus = createPreparedStatement(
		                "SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM FROM CM_CHK_PRADT PRADT WHERE  PRADT.BINDER_INIT_DTTM= (SELECT MAX(PRADT.BINDER_INIT_DTTM )  FROM CM_CHK_PRADT PRADT  WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD)  AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
		            getBinderStatus.bindString("BILL_CYC_CD", billCyc, "BILL_CYC_CD");
				// The statement picks the pre-audit row with the latest BINDER_INIT_DTTM for this
				// bill cycle; that start time bounds the recent-bill search below.
				getBinderStatusResult = getBinderStatus.firstRow();
				// With no pre-audit row for the bill cycle there is nothing to wait on, so the
				// else branch transitions the case.
				if (getBinderStatusResult != null) {
					binderStatus = getBinderStatusResult
							.getString("BINDER_STATUS");
					binderinitdt = getBinderStatusResult.getDateTime("BINDER_INIT_DTTM");
					logger.info("BINDER STATUS= "+binderStatus);
					logger.info("BINDER INIT DTTM= "+binderinitdt);
					if (binderType.equalsIgnoreCase("AMR")
							|| binderType.equalsIgnoreCase("MDM")
							|| binderType.equalsIgnoreCase("EBILL")) {
						// A COMPLETE bill with a FROZEN segment, created at or after the binder
						// start time, makes flag true, and the case moves on.
						flag = isRecentBillExist(acctID.getEntity(),
								binderinitdt);
						if (flag) {
							logger.info("going nextState via RECENT BILL");
							goToNextState();
						} else {
							// For EBILL only, an account whose newest e-bill extract row has flag
							// E passes even without a recent bill.
							if (binderType.equalsIgnoreCase("EBILL")
									&& isErrStsEAcct(acctID.getEntity())) {
								logger.info("going nextState with E sts EBill acct");
								goToNextState();
							} else
								addError(MessageRepository
										.inTransitStatusOfBinder());
						}
					} else if (binderType.equalsIgnoreCase("SBM")) {
						// SBM binders leave the decision to the shared business component, which
						// is given the trimmed account id.
						flag = commomBusinessComp.checkIfBinderStatusSBM(
								acctID.getIdValue().toString().trim(),
								binderType);
						if (!flag)
							addError(MessageRepository
									.inTransitStatusOfBinder());
						else
							goToNextState();
					}

				} else {
					goToNextState();
				}
			} else {
				goToNextState();
			}
		} else {
			goToNextState();
		}
	}

	/**
	 * method to redirect to the next state.
	 */
	private void goToNextState() {
		// The target status is looked up under the current case's case type with the status code
		// from getNextState, so the transition stays within that case type.
		this.nextCaseStatus = new CaseStatus_Id(
				this.toDoCase.getCaseStatus().fetchIdCaseType().getId(),
				getNextState()).getEntity();
		this.returnStatus = Bool.TRUE;
	}

	/**
	 * Returns true when the account has at least one COMPLETE bill created at or after dttm that
	 * is joined to a FROZEN bill segment; the result columns and newest-first ordering only shape
	 * the row that firstRow returns.
	 */
	public Boolean isRecentBillExist(Account acct, DateTime dttm) {
		logger.info("isRecentBillExist");
		Boolean flag = false;
		Query<QueryResultRow> getLatestBillId = 
				createQuery("FROM Bill bill, BillSegment bseg where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bill.creationDateTime >=:Date AND bseg.billSegmentStatus = :bsegStatus ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindDateTime("Date", dttm);
		getLatestBillId.bindLookup("status",BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus",BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime","bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow()))
			flag = true;
		logger.info("isRecentBillExist= "+flag);
		return flag;
	}

	/**
	 * Returns true only when the account's newest CmEbillExtr row by creation time has statusFlag
	 * E, in either letter case; no row returns false.
	 */
	public Boolean isErrStsEAcct(Account acct) {
		logger.info("isErrStsEAcct");
		Boolean flag = false;
		Query<QueryResultRow> getLatestBillId = 
				createQuery("FROM CmEbillExtr ebillextr where ebillextr.accountId= :acct ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.addResult("statusFlag", "ebillextr.statusFlag");
		getLatestBillId.addResult("creationDateTime",
				"ebillextr.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		QueryResultRow row = getLatestBillId.firstRow();
		if (!isNull(row) && "E".equalsIgnoreCase(row.getString("statusFlag")))
			flag = true;
		logger.info("isErrStsEAcct = " + flag);
		return flag;
	}
}
