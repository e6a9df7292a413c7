/*
 * Contract for an exit-status case algorithm: setCase and setNextCaseStatus supply the case and
 * its next status, and invoke does the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmPostAsdCaseChar
  extends BusinessComponent, ExitStatusAlgorithmSpot
{
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setNextCaseStatus(CaseStatus paramCaseStatus);
  
  public abstract void invoke();
}
