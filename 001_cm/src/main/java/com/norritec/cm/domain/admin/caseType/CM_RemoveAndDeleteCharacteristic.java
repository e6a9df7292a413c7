package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status algorithm contract: setCase and setCaseOriginalStatus supply the case that the
 * argument-less invoke acts on.
 */
public interface CM_RemoveAndDeleteCharacteristic extends BusinessComponent,
	/**
	 * <p>After a case status changes, this one time spot can be used to take action. <p>
	 *
	 */
	EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus originalStatus);

	public void invoke();
}
