package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Auto-transition spot for a case. After invoke, the getters give the next status, the transition
 * condition and whether to move on.
 */
public interface CmDemandNoteRejection extends BusinessComponent, CaseTypeAutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase thtoDoCase);
	public void invoke();
}
