/*
 * Declares the auto-transition contract for a to-do case. setCase supplies the case and invoke
 * makes the decision. The three getters then report the next status, the condition and whether to
 * transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAutotransitCatChange
	extends BusinessComponent, AutoTransitionAlgorithmSpot {
	CaseStatus getNextCaseStatus();
	String getNextTransCondition();
	Bool getShouldAutoTransition();
	void setCase(ToDoCase todoCase);
	void invoke();
}
