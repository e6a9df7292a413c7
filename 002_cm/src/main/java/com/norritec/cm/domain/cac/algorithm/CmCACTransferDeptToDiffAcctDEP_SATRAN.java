/*
 * Business-component contract that restates the enter-status spot methods: the caller sets a case
 * and its original status, calls invoke, and then reads back the next status, transition condition
 * and auto-transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm to Transfer debt of Deposit From One Account To sibling
 */
public interface CmCACTransferDeptToDiffAcctDEP_SATRAN extends
		BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
