package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for the enter-status algorithm that waives a late payment charge on
 * an inoperative service agreement.
 */
public interface Cm_stopPaSaAlgo extends BusinessComponent, EnterStatusAlgorithmSpot
{
  public String getNextCaseStatus();
  
    public String getNextTransCondition();
  
  public Bool getShouldAutoTransition();

  public void setCase(ToDoCase paramToDoCase);

  public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

  public void invoke();


}

/**
 * The Purpose of this algo to generate Offcycle bill on account
 * on Inoperative service agreement
 */
