/*
 * Contract for a case enter-status algorithm: setCase supplies the case and invoke does the work,
 * while three getters report a next status string, a transition condition and an auto-transition
 * flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

public interface CmCACSAInitiateStop extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase arg1);

	public void setCaseOriginalStatus(
		com.norritec.ccb.domain.admin.caseType.entity.CaseStatus arg1);

	public void invoke();

}
