/*
 * Contract for an enter-status algorithm on a case type: the case and its original status are set
 * first, invoke runs the logic, and three getters report the next status, transition condition and
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSetAmtInLoadChangeCase extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(
			CaseStatus paramCaseStatus);

	public void invoke();

}
