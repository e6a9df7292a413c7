package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * In this auto-transition spot, the next status is offered through getNextCaseStatus(), and
 * getShouldAutoTransition() signals whether to use it.
 */
public interface CmCACRECONCalcchrgTranToNextStatus extends BusinessComponent,
		CaseTypeAutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void invoke();
}
