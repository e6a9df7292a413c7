/*
 * Declares what an enter-status algorithm of this kind accepts: queries for the next status,
 * transition condition and auto-transition flag, setters for the case and its original status
 * under two names, and invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CM_UpdateSdoChange extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setOriginalCaseStatus(CaseStatus caseStatus);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke();
}
