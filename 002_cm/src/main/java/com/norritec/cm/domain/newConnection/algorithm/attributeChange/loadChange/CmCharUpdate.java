package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Copies the available load onto the AP load at case, account and SA level.
 */
public abstract interface CmCharUpdate
  extends BusinessComponent, ExitStatusAlgorithmSpot
{
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setNextCaseStatus(CaseStatus paramCaseStatus);
  
  /**
   * Exit-status algorithm: setCase must supply the case before invoke runs as the case leaves its
   * status.
   */
  public abstract void invoke();
}
