package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *This algorithm auto-transitions the case to an augmentation or non-augmentation status based on its load characteristics
 **/

public abstract interface CmAutoTransMvCaseToAugmt
  extends BusinessComponent, AutoTransitionAlgorithmSpot
{
  /**
   * This returns a CaseStatus entity, and it is only acted on when getShouldAutoTransition reports
   * true.
   */
  public abstract CaseStatus getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  /**
   * Must be called before invoke, which reads the case's characteristics and status.
   */
  public abstract void setCase(ToDoCase toDoCase);
  
  public abstract void invoke();
}
