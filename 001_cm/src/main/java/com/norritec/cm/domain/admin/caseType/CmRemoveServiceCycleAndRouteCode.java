/*
 * Declares the enter-status algorithm contract for the service-point clearing step. The case
 * arrives through setCase and the next status through setNextCaseStatus, then invoke does the work
 * and the getters report the transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Removes the Meter Read Cycle and Route Code from the premise's service points.
 */
public interface CmRemoveServiceCycleAndRouteCode extends BusinessComponent, EnterStatusAlgorithmSpot{
	
	public void setCase(ToDoCase newCase);
	
	public void setNextCaseStatus(CaseStatus nextCaseStatus);
	
	public String getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();
	
	public abstract void invoke();

}
