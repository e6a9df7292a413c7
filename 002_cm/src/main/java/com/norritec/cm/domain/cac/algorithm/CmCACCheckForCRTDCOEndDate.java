package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Business component contract for this case auto-transition algorithm. It repeats the methods of
 * the algorithm spot.
 */
public interface CmCACCheckForCRTDCOEndDate extends
		BusinessComponent,
		CaseTypeAutoTransitionAlgorithmSpot {

	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void invoke();

}
