/*
 * Business component contract for the enter-status algorithm spot, restating its methods: the case
 * is handed in through setCase, invoke does the work, and getters report transition choices.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public  interface CmMobUpdSms extends BusinessComponent,EnterStatusAlgorithmSpot {

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase arg0);

	public abstract void setCaseOriginalStatus(CaseStatus arg0);

	public abstract void invoke();
}
