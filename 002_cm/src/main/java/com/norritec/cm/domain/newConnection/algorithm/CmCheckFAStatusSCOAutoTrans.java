/*
 * Contract for an auto-transition algorithm on a to-do case: invoke decides, and the getters
 * report the chosen status, the condition and whether to transition.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckFAStatusSCOAutoTrans
	extends
		BusinessComponent,
		AutoTransitionAlgorithmSpot

{

	@Override
	CaseStatus getNextCaseStatus();

	@Override
	String getNextTransCondition();

	@Override
	Bool getShouldAutoTransition();

	/**
	 * Declared here rather than overridden, it hands invoke the case to evaluate.
	 */
	void setCase(ToDoCase toDoCase);

	@Override
	void invoke();

}
