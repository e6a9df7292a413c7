/*
 * Declares the same three-method contract as CMPostCaseDataToSASP under a separate type;
 * CMPostCaseDataToSASPForLoadEnhancement_Gen supplies its parameter getters and leaves these
 * methods unimplemented.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CMPostCaseDataToSASPForLoadEnhancement extends BusinessComponent, ExitStatusAlgorithmSpot
{
  public abstract void setCase(ToDoCase toDoCase);
  
  public abstract void setNextCaseStatus(CaseStatus caseStatus);
  
  public abstract void invoke();
}
