package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Auto-transition spot. Unlike the enter-status spots here, getNextCaseStatus returns a CaseStatus
 * rather than a String.
 */
public interface CmTransitionToNextStatusCandC extends CaseTypeAutoTransitionAlgorithmSpot,BusinessComponent{
	
	public abstract CaseStatus getNextCaseStatus();
	
	public abstract String getNextTransCondition();
	
	public abstract Bool getShouldAutoTransition();
	
	public abstract void setCase(ToDoCase toDoCase);
	
	public abstract void invoke();
	
}
