/*
 * Contract for an enter-status case algorithm. setCase supplies the case that invoke works on, and
 * the next-status, transition-condition and auto-transition getters report the outcome.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSbmCharUpdt extends BusinessComponent, EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();
}
