/*
 * Declares a case business component that also serves as an enter-status algorithm spot: it takes
 * a case and its original status through setters, has an invoke step, and exposes the next status,
 * transition condition and auto-transition flag through getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/** Meter Data Correction */
public interface CMMeterDataCorrection extends BusinessComponent, EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();

	public void setCase(ToDoCase toDoCase);

	public void invoke();

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	public void setCaseOriginalStatus(CaseStatus originalCaseStatus);

	public Bool getShouldAutoTransition();

	public String getNextTransCondition();

}
