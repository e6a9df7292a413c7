/*
 * Contract for the duplicate-case check, an enter-status algorithm. Unlike the refund contract, it
 * returns the next status as a String code and accepts the case's original status through
 * setOriginalCaseStatus.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmCheckForDuplicateCase
  extends BusinessComponent, EnterStatusAlgorithmSpot
{
  /**
   * Returns a status code, not a CaseStatus entity.
   */
  public abstract String getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setOriginalCaseStatus(CaseStatus paramCaseStatus);
  
  public abstract void invoke();
}
