/*
 * Declares the contract for a case enter-status algorithm component: the case, status and
 * transition methods of the enter-status spot, plus setNextCaseStatus and cmCallWS. An
 * implementation receives the case through setCase and does its work in invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdGisAc extends BusinessComponent, EnterStatusAlgorithmSpot {

	public abstract void setCase(ToDoCase arg0);

	public abstract void setNextCaseStatus(CaseStatus arg0);

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCaseOriginalStatus(CaseStatus arg0);

	public abstract void invoke();

	public abstract void cmCallWS();
}
