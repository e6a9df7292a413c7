/*
 * Declares an auto-transition algorithm for a case: setCase supplies the case, invoke does the
 * work, and the three getters report the next status, the transition condition and whether to
 * transition automatically.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmDemandNoteRejection extends BusinessComponent, AutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase thtoDoCase);
	public void invoke();
}
