package com.norritec.cm.domain.util;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case type enter-status algorithm with the same inputs and outputs as CmTestAlgo: the case and
 * original status go in, and the next status and transition come out.
 */
public abstract interface Cm_Rlbcsscty
  extends BusinessComponent, EnterStatusAlgorithmSpot
{
  public abstract String getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
  
  public abstract void invoke();
}
