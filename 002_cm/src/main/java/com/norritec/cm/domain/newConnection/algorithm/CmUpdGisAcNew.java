/*
 * Declares the same enter-status algorithm contract as CmUpdGisAc, with setCase, invoke and
 * cmCallWS but without setNextCaseStatus. CmUpdGisAcNew_Gen implements it and adds the
 * soft-parameter getters.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUpdGisAcNew extends BusinessComponent, EnterStatusAlgorithmSpot{

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase arg0);

	public abstract void setCaseOriginalStatus(CaseStatus arg0);

	public abstract void invoke();

	public abstract void cmCallWS();
}
