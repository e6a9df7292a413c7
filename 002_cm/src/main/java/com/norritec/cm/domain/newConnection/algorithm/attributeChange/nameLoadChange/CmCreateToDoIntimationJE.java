package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Auto-transition algorithm contract whose next status is a CaseStatus entity, not a code.
 */
public interface CmCreateToDoIntimationJE extends BusinessComponent,
		CaseTypeAutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void invoke();
}
