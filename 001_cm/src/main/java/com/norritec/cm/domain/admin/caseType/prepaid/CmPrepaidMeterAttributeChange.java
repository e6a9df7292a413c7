/*
 * Declares a prepaid meter attribute change step that runs when a case enters a status. Setters
 * take the case and its original status, and invoke runs the step. Three getters then give the
 * next status, the transition condition and whether to transition automatically.
 */
package com.norritec.cm.domain.admin.caseType.prepaid;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Prepaid meter attribute change.
 */
public interface CmPrepaidMeterAttributeChange extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	/**
	 * Runs the step for the case and status passed to the two setters.
	 */
	void invoke();
}
