/*
 * Declares the auto-transition contract for a case: the case comes in through setCase, invoke
 * decides, and the getters give the next status, the transition condition and whether to
 * transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmNCAutoTrans extends BusinessComponent,AutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void invoke();
}
