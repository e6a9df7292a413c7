/*
 * Contract for the bill cycle posting algorithm as an enter-status algorithm spot. Beyond the
 * case-status methods, it declares operations that take an account with a bill cycle id, with or
 * without an access group id. It also declares lookups from a bill cycle id to a binder detail id
 * and to a binder status lookup value.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;

public interface CmPostBillCycleCodeToAccount extends
        BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase p0);

	void setCaseOriginalStatus(CaseStatus p0);

	void invoke();

	/**
	 * The second overload adds an access group id alongside the account and bill cycle.
	 */
	void setAccountBillCycle(Account p0, BillCycle_Id p1);

	void setAccountBillCycAccessGrp(Account p0, BillCycle_Id p1, AccessGroup_Id p2);

	CmBinderDetail_Id getBinderDetails(BillCycle_Id p0);

	BinderStatusLookup getLatestBinderStatus(BillCycle_Id p0);
}
