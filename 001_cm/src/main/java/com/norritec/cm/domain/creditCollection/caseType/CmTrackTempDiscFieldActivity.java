/*
 * Declares an auto-transition algorithm component for a case: setCase supplies the to-do case,
 * invoke runs the logic, and the three getters report the next case status, the transition
 * condition and whether the case should transition automatically.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTrackTempDiscFieldActivity extends BusinessComponent, AutoTransitionAlgorithmSpot {
	
  public CaseStatus getNextCaseStatus();
  
  public String getNextTransCondition();
  
  public Bool getShouldAutoTransition();
  
  public void setCase(ToDoCase paramToDoCase);
  
  public void invoke();
  
}
