/*
 * Contract for an auto-transition case algorithm: the case is set, invoke runs, and the getters
 * return the next status as a CaseStatus, the transition condition and whether to transition
 * automatically.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTransitionToNextStatusCandC extends AutoTransitionAlgorithmSpot,BusinessComponent{
	
	public abstract CaseStatus getNextCaseStatus();
	
	public abstract String getNextTransCondition();
	
	public abstract Bool getShouldAutoTransition();
	
	public abstract void setCase(ToDoCase toDoCase);
	
	public abstract void invoke();
	
}
