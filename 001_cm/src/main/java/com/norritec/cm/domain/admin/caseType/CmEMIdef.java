/*
 * Contract for a case enter-status validation: the case and its original status arrive through the
 * setters, and invoke then runs the check against them.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmEMIdef extends
    BusinessComponent, EnterStatusValidationAlgorithmSpot {

  public void setCase(ToDoCase arg0);

  public void setOriginalCaseStatus(CaseStatus arg0);

  public void invoke();
}
