/*
 * Declares the auto-transition algorithm type for a to-do case, with methods to receive the case,
 * run the algorithm, and report the next case status, a transition condition and whether the case
 * should auto-transition.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmAutoTrnstStateIssueScoOrMeterTesting
  extends BusinessComponent, AutoTransitionAlgorithmSpot
{
  public abstract CaseStatus getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  public abstract void setCase(ToDoCase toDoCase);
  
  public abstract void invoke();
}
