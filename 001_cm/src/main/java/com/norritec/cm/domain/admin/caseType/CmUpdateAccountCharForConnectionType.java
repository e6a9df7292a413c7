/*
 * Enter-status algorithm contract for the connection-type account characteristic update: the case
 * comes through setCase, the original status through setCaseOriginalStatus, and invoke runs the
 * step.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

public interface CmUpdateAccountCharForConnectionType extends EnterStatusAlgorithmSpot,BusinessComponent{

	public java.lang.String getNextCaseStatus();
	public java.lang.String getNextTransCondition();
	public com.norritec.base.api.datatypes.Bool getShouldAutoTransition();	
	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase paramToDoCase);
	public void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus paramCaseStatus);
	public void invoke();
}
