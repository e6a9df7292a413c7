package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * @AlgorithmComponent()
 */
public interface CmCACMvToNextStatusForActiveSA extends BusinessComponent,
		CaseTypeAutoTransitionAlgorithmSpot {
	/**
	 * getNextCaseStatus and getShouldAutoTransition report what invoke decided for the case passed
	 * to setCase.
	 */
	@Override
	public CaseStatus getNextCaseStatus();

	@Override
	public String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	@Override
	public void setCase(ToDoCase toDoCase);

	@Override
	public void invoke();
}
