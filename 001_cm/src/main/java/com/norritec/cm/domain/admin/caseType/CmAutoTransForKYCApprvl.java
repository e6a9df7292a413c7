/*
 * Contract for an auto-transition case algorithm: the platform sets the case, calls invoke, and
 * then reads the resulting next status, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAutoTransForKYCApprvl extends BusinessComponent,
		AutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void invoke();

}
