/*
 * Declares an exit-status algorithm spot that receives a to-do case and the next case status
 * through setters, with invoke as its run method.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMNCSyncDate extends BusinessComponent , ExitStatusAlgorithmSpot{

	/**
	 * This is the object we want to sync.
	 */
	
	 public abstract void setCase(ToDoCase todoCase);	

	 public abstract void setNextCaseStatus(CaseStatus caseStatus);
	 
	 public abstract void invoke();
	 
	}
