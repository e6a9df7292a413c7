/*
 * Declares an enter-status algorithm for to-do cases. The caller sets the case and its original
 * status, then calls invoke. Afterwards it reads the next status, the transition condition and the
 * auto-transition flag through the getters.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmTestAlgo
  extends BusinessComponent, EnterStatusAlgorithmSpot
{
  public abstract String getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
  
  public abstract void invoke();
}
