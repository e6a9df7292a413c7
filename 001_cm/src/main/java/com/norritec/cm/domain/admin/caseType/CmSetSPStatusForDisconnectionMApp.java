/*
 * Declares the enter-status algorithm contract used for setting a service point's status: the case
 * arrives through setCase, invoke does the work, and the remaining getters report the next status,
 * transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AIAlgoCaption("CMESMT-Set SP Status")
 * @AIAlgoHelp{"Used to Set SP Status in case of DC/RC"}
 */
public interface CmSetSPStatusForDisconnectionMApp extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke();
}
