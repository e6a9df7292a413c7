/*
 * Declares a meter security charge algorithm as a business component that is also an enter-status
 * algorithm spot, repeating the spot's case-status getters, case setters and invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMeterSecurityCharge extends BusinessComponent, EnterStatusAlgorithmSpot
{
	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase paramToDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public abstract void invoke();
}
