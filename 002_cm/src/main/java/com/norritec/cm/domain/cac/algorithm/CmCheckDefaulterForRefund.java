/*
 * Contract for the refund defaulter check, an auto-transition algorithm that also exposes
 * moveToNextCaseStatus. That method resolves a status code within the case's own case type into a
 * CaseStatus.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmCheckDefaulterForRefund
  extends BusinessComponent, AutoTransitionAlgorithmSpot
{
  public abstract CaseStatus getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void invoke();
  
  /**
   * Returns the CaseStatus for nextCaseStatus under the case's current case type.
   */
  public abstract CaseStatus moveToNextCaseStatus(ToDoCase paramToDoCase, String nextCaseStatus);
}
