/*
 * Contract for an enter-status algorithm that is given a case and its original status, runs
 * invoke, and exposes the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateFieldActRemoveMeter extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	/**
	 * Here the next status is a String, whereas the auto-transition contracts return a CaseStatus.
	 */
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();
}
