/*
 * Contract for an enter-status algorithm component: status and transition getters, setCase to hand
 * over the to-do case, setCaseOriginalStatus, and invoke to run the step.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmNCCreateAdjustment extends BusinessComponent, EnterStatusAlgorithmSpot {

	 /**
	  * Returns a String status code here, unlike the CaseStatus returned by the auto-transition
	  * spot.
	  */
	 public abstract String getNextCaseStatus();
	 
	 public abstract String getNextTransCondition();
	 
	 public abstract Bool getShouldAutoTransition();
	 
	 public abstract void setCase(ToDoCase paramToDoCase);
	 
	 public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	 
	 public abstract void invoke();
}
