package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status contract. The implementation records the CM_CRDT case characteristic when the case
 * leaves a status.
 */
public abstract interface CmATDinChar
	extends BusinessComponent, ExitStatusAlgorithmSpot {

 /**
  * Initialize the case for this Exit Status algorithm.
  */
 public abstract void setCase(ToDoCase paramCase); 


 /**
  * Initialize the next case status for this Exit Status algorithm.
  */
 public abstract void setNextCaseStatus(CaseStatus paramTentativeStatus);  


 /**
  * Invoked when invoking status change.
  */
 public abstract void invoke(); 

}
