package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Enter-status algorithm contract for a case, with setters for the case and its original status,
 * and an invoke step.
 */
public interface CmNCGenerateOffCycleBill extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {
	
	 public abstract String getNextCaseStatus();
	 
	 public abstract String getNextTransCondition();
	 
	 public abstract Bool getShouldAutoTransition();
	 
	 public abstract void setCase(ToDoCase paramToDoCase);
	 
	 public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	 
	 public abstract void invoke();

}
