package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status algorithm contract: invoke acts on the case passed to setCase, and the three
 * getters report the next status, transition condition and auto-transition choice.
 */
public interface CM_SaActivationOnCaseEnter extends BusinessComponent,
		/**
		 * <p>
		 * After a case status changes, this one time spot can be used to take
		 * action.
		 * <p>
		 * 
		 */
		EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(
			ToDoCase toDoCase);

	public void setCaseOriginalStatus(
			CaseStatus originalStatus);

	public void invoke();
}
