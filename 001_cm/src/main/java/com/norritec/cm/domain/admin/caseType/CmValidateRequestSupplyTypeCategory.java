/*
 * Declares the enter-status algorithm contract for the supply type category change check as a
 * business component. The setters take the case and its original status, invoke does the work, and
 * three getters report the next status, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
* @cm Algorithm to validate the Supply Type Category Change Request
*/
public interface CmValidateRequestSupplyTypeCategory extends
		BusinessComponent, EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public abstract void invoke();
}
