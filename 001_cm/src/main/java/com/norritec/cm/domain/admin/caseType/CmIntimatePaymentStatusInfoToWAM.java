/*
 * Declares an exit-status case algorithm component that receives the case and the next case status
 * through setters, for use when invoke runs the algorithm.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmIntimatePaymentStatusInfoToWAM
  extends BusinessComponent, ExitStatusAlgorithmSpot
{
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setNextCaseStatus(CaseStatus paramCaseStatus);
  
  public abstract void invoke();
}
