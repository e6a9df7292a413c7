/*
 * Contract for an enter-status case algorithm. Callers set the case and its original status, call
 * invoke, and then read the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmPersonNameAddressUpdate extends BusinessComponent, EnterStatusAlgorithmSpot
{
  public abstract String getNextCaseStatus();

  public abstract String getNextTransCondition();

  public abstract Bool getShouldAutoTransition();

  public abstract void setCase(ToDoCase paramToDoCase);

  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

  public abstract void invoke();
}
