package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Case-type auto-transition algorithm. Unlike the enter-status ones, its next status is returned
 * as a CaseStatus.
 */
public interface CmCACCheckBindeStatusAndLPSCToMoveNext extends BusinessComponent, CaseTypeAutoTransitionAlgorithmSpot {

	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase newCase);

	public void invoke();
}
