/*
 * Adds an error on entering a case status when billing for the account's bill cycle is not
 * complete. invoke queries the binder records of that bill cycle, newest start date first, and
 * inspects only the top row. If its binder status is not bill-complete, an error is added. When
 * the bill cycle has no binder row, nothing is reported.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmChkbs_Impl extends CmChkbs_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase todoCase = null;
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;
	Account_Id accountId = null;
	String binderValue = null;
	QueryResultRow row = null;
	BinderStatusLookup binderLookUp = null;
	String binderStatus = null;

	/**
	 * All three getters return null: this algorithm never proposes a next status, condition or
	 * automatic transition.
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
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {

		new CmCommonBusinessComp_Impl();

		accountId = this.todoCase.getAccountId();

		Query binderQuery = createQuery("from Cmchkpradt bd where bd.billCycle=:billCycCode ");
		// The bill cycle of the case's account is the only filter, so every binder of that cycle
		// is a candidate.
		binderQuery.bindId("billCycCode", (StringId) (this.todoCase.getAccountId().getEntity()).getBillCycleId());
		binderQuery.addResult("binder_status", "bd.binderStatus");
		binderQuery.addResult("start_date", "bd.binderInitDttm");
		// Latest binder first
		binderQuery.orderBy("start_date", -1);

		// firstRow is evaluated again to read the row; with the descending order both calls see
		// the newest binder.
		if (!isNull(binderQuery.firstRow())) {
			row = (QueryResultRow) binderQuery.firstRow();
			this.binderLookUp = (BinderStatusLookup) row.get("binder_status");

			if (!this.binderLookUp.isBillComp()) {
				addError(MessageRepository.binderCheck());
			}
		}

	}
}
