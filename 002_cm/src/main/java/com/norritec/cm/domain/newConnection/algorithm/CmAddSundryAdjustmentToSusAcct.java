package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is invoked when the case auto-transitions.
 * 
 * The algorithm will perform following operations : 
 * 1.Get all the different Accounts(SuspectedAcctId) added into case characteristic
 * 2.For each SuspectedAcctId gets the respective SA id of the configured SA Type
 * 3.Create adjustment for each of the sa.
 * 4.After adjustment is created check outstanding balance of each account for zero,if not return error
 */
public interface CmAddSundryAdjustmentToSusAcct extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/**
	 * Read after invoke. A next status is set only when the move to the load-approval status
	 * succeeds, and auto-transition is then TRUE.
	 */
	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDocase);

	void invoke();
}
