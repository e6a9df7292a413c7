/*
 * Declares the enter-status algorithm contract for a case: queries for the next status, the
 * transition condition and auto-transition, setters for the case and its original status, and
 * invoke to run it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSolarRbtToCase extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase todoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke();

}
