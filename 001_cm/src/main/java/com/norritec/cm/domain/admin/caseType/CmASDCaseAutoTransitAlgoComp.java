package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto transition contract. The implementation moves a case from status parameter 1 to status
 * parameter 2 and reports the outcome through these getters.
 */
public abstract interface CmASDCaseAutoTransitAlgoComp
	extends BusinessComponent, AutoTransitionAlgorithmSpot {

 /**
  * Returns the status the case should move to.
  */
 public abstract CaseStatus getNextCaseStatus(); 


 /**
  * Returns the transition condition.
  */
 public abstract String getNextTransCondition(); 


 /**
  * Returns true if the case should transition automatically.
  */
 public abstract Bool getShouldAutoTransition(); 


 /**
  * Initialize the case for this Auto Transition algorithm.
  */
 public abstract void setCase(ToDoCase paramCase);  


 /**
  * Invoked when invoking status change.
  */
 public abstract void invoke(); 

}
