/*
 * Decides whether a to-do case may auto-transition to its configured next status, based on the
 * newest binder record for the account's bill cycle. setCase must run before invoke, because
 * invoke reads the case to find the account and bill cycle. invoke lets the case through when
 * there is no binder record or when the latest binder status is in the configured list. Otherwise
 * it asks isAllow, which checks the binder type against recent complete bills, e-bill extract
 * status or the SBM check. If none of these pass, an error is added; goToNextState fills the
 * fields that the getters return.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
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
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Checks the binder status of the account's bill cycle before the case is auto-transitioned.
 */
public class CmBinderStatusCheckInLoadChange_Impl extends CmBinderStatusCheckInLoadChange_Gen implements AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmBinderStatusCheckInLoadChange_Impl.class);
	
	ToDoCase todoCase = null;
	
	/**
	 * Starts FALSE and only goToNextState sets it TRUE, so the error branch of invoke leaves the
	 * case without auto-transition.
	 */
	Bool returnStatus = Bool.FALSE;
	
	/**
	 * Stays null unless goToNextState runs.
	 */
	CaseStatus nextCaseStatus;
	
	Account_Id accountId = null;
	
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
		todoCase = toDoCase;
	}
	
	public void invoke() {
		QueryResultRow row = null;
		BinderStatusLookup binderLookUp = null;
		String binderValue = null;
		boolean isPartialingAllow = false;
		CmCommonBusinessComp_Impl commBussComp = new CmCommonBusinessComp_Impl();
		// The configured binder status parameter is trimmed and split into a list by the common
		// business component; a latest binder status found in this list lets the case pass.
		List<String> listData = commBussComp.getSplitDataToList(getBinderStatus().trim());
		accountId = todoCase.getAccountId();
		Query<?> binderQuery = this.createQuery("from Cmchkpradt bd where bd.billCycle=:billCycCode ");
		binderQuery.bindId("billCycCode", (StringId)(todoCase.getAccountId().getEntity()).getBillCycleId());
		binderQuery.addResult("binder_status", "bd.binderStatus");
		binderQuery.addResult("start_date", "bd.binderInitDttm");
		// Sorting on start date descending makes firstRow the most recently started binder record
		// for the bill cycle.
		binderQuery.orderBy("start_date", -1);
		// When the bill cycle has no binder record, binderValue stays null and the first branch
		// below transitions the case.
		if (!isNull(binderQuery.firstRow())){
			row = (QueryResultRow)binderQuery.firstRow();
			binderLookUp = (BinderStatusLookup)row.get("binder_status");
			binderValue = binderLookUp.getLookupValue().fetchIdFieldValue().trim();
		}
		logger.info("binderValue= "+binderValue);
		if(binderValue == null){
			logger.info("goToNextState via null binder value. ");
			goToNextState(getNextState().trim());
		} else if (binderValue!=null && listData.contains(binderValue)) {
			logger.info("goToNextState via BLCM binder value. ");
			goToNextState(getNextState().trim());
		} else {
			// A binder status outside the configured list is not final; isAllow decides from the
			// binder type whether this account may still proceed.
			isPartialingAllow = isAllow(accountId);
			if(isPartialingAllow) {
				logger.info("goToNextState via partial scenario. ");
				goToNextState(getNextState().trim());
			} else {
				logger.info("addError-- Binder billing in progress. ");
				// No next status is set on this branch, so getShouldAutoTransition keeps returning
				// FALSE.
				addError(MessageRepository.invalid("Binder billing in progress. Please wait for billing completion"));
			}
		}
	}

	private void goToNextState(String state) {
		// The next status keeps the case type of the current status and takes the trimmed state
		// code passed in.
		nextCaseStatus = new CaseStatus_Id(todoCase.getCaseStatus().fetchIdCaseType().getId(), state).getEntity();
		returnStatus = Bool.TRUE;
	}

	/**
	 * Returns true when the account has no bill cycle or the cycle has no binder row. For binder
	 * types AMR, MDM and EBILL, it is true when a complete bill exists since the binder start; for
	 * EBILL, a latest e-bill extract flagged E also counts. For SBM, the common component decides.
	 * Any other binder type, including the empty one, gives false.
	 */
	private boolean isAllow(Account_Id acctID) {
		PreparedStatement getBinderStatus = null;
		String binderStatus=null;
		DateTime binderinitdt = null;
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		boolean flag = false;
		boolean isAllow = false;
		BillCycle_Id billcyc = acctID.getEntity().getBillCycleId();
		if (!isNull(billcyc)) {
			String billCycCode = billcyc.getIdValue().trim();
			logger.info("BILL_CYC_CD= "+billCycCode);
					
			Query<CmBinderDetail> getBinderType = this.createQuery(("from CmBinderDetail bdetail where bdetail.id =:Id"));
			getBinderType.bindId("Id", new BillCycle_Id(billCycCode));
			CmBinderDetail binderDetail = getBinderType.firstRow();
			// A missing detail record or type becomes "", which matches no branch below, so the
			// result is false whenever a binder row exists.
			String binderType  = (isNull(binderDetail) || isNull(binderDetail.getBinderType())) ? "" : binderDetail.getBinderType().trim();
			// The subquery picks the latest BINDER_INIT_DTTM for the cycle, so the row read is the
			// newest binder run.
			getBinderStatus = this.createPreparedStatement("SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM FROM CM_CHK_PRADT PRADT " +
					"WHERE  PRADT.BINDER_INIT_DTTM= (SELECT MAX(PRADT.BINDER_INIT_DTTM )  FROM CM_CHK_PRADT PRADT  " +
					"WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD) " +
					" AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
				getBinderStatus.bindString("BILL_CYC_CD", billCycCode, "BILL_CYC_CD");
				SQLResultRow getBinderStatusResult = getBinderStatus.firstRow();
				if (getBinderStatusResult != null) {
					binderStatus = getBinderStatusResult.getString("BINDER_STATUS");
					binderinitdt = getBinderStatusResult.getDateTime("BINDER_INIT_DTTM");
					
					logger.info("BINDER STATUS= "+binderStatus);
					logger.info("BINDER INIT DTTM= "+binderinitdt);
					if(binderType.equalsIgnoreCase("AMR") || binderType.equalsIgnoreCase("MDM") ||  binderType.equalsIgnoreCase("EBILL")){
						// The binder start time is the lower bound for bill creation. Example:
						// binder started at 10:00 and a complete bill created at 11:00 gives true.
						flag = isRecentBillExist(acctID.getEntity(), binderinitdt);
						if (flag) {
							logger.info("going nextState via RECENT BILL");
							isAllow = true;
						} else if(binderType.equalsIgnoreCase("EBILL") && isErrStsEAcct(acctID.getEntity())) {
							logger.info("going nextState with E sts EBill acct");
							isAllow = true;
						} else {
							isAllow = false;
						}
					}  else if (binderType.equalsIgnoreCase("SBM")) {
						flag = commomBusinessComp.checkIfBinderStatusSBM(acctID.getIdValue().toString().trim(),binderType);
						if(!flag){
							isAllow = false;
						} else {
						   isAllow= true;
						}
					}
				} else {
					// A bill cycle with no binder row has no billing in progress, so the case may
					// proceed.
					isAllow = true;
				}
		} else {
			isAllow = true;
		}
		return isAllow;
	}

	/**
	 * Reads the account's e-bill extract rows newest first by creation time. It returns true only
	 * when the newest row's status flag is "E", ignoring case, and false when there are no rows.
	 */
	public Boolean isErrStsEAcct(Account acct) {
		logger.info("isErrStsEAcct");
		Boolean flag = false;
		Query<?> getLatestBillId = this.createQuery("FROM CmEbillExtr ebillextr where ebillextr.accountId= :acct ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.addResult("statusFlag", "ebillextr.statusFlag");
		getLatestBillId.addResult("creationDateTime", "ebillextr.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		QueryResultRow row = (QueryResultRow)getLatestBillId.firstRow();
		if(!isNull(row) && "E"
				.equalsIgnoreCase(row
						.getString("statusFlag"))) {
			flag = true;
		}
		
		logger.info("isErrStsEAcct = " + flag);
		return flag;
	}
	
	/**
	 * Returns true when at least one COMPLETE bill of the account, created at or after dttm, joins
	 * to a bill segment in FROZEN status. The ordering does not change the result, since only the
	 * presence of a first row is tested.
	 */
	private Boolean isRecentBillExist(Account acct, DateTime dttm) {
		logger.info("isRecentBillExist");
		Boolean flag = false;
		Query<?> getLatestBillId = this.createQuery("FROM Bill bill, BillSegment bseg where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bill.creationDateTime >=:Date AND bseg.billSegmentStatus = :bsegStatus ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindDateTime("Date", dttm);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if(!isNull(getLatestBillId.firstRow()))
			flag = true;
		logger.info("isRecentBillExist= " + flag);
		return flag;
	}
}
