/*
 * Declares the enter-status algorithm contract for a business component that takes a case and runs
 * as one invocation, exposing next status, transition condition and auto-transition results.
 */
package com.norritec.cm.domain.creditCollection.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponent
 */
public interface CmCreateToDoForSeveranceProcess extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();


	public String getNextTransCondition();


	public Bool getShouldAutoTransition();


	/**
	 * The case to act on is passed in here before invoke runs.
	 */
	public void setCase(ToDoCase targetToDoCase);


	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);


	public void invoke();
	
}
