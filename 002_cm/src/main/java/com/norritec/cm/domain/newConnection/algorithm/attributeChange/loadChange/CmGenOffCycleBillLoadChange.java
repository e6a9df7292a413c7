/*
 * Contract of an enter-status case algorithm. The caller sets the case and its original status,
 * calls invoke, then reads the next status, transition condition and auto-transition flag. The
 * next status is returned as a String code.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case enter-status algorithm for off-cycle bill generation on a load change.
 */
public abstract interface CmGenOffCycleBillLoadChange
  extends EnterStatusAlgorithmSpot, BusinessComponent
{
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
  
  public abstract void invoke();
  
  public abstract String getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  
}
