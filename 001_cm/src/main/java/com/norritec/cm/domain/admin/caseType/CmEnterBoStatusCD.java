/*
 * Contract for another case enter-status validation: callers supply the case and its original
 * status through the setters before calling invoke to run it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmEnterBoStatusCD extends
    BusinessComponent, EnterStatusValidationAlgorithmSpot {

  public void setCase(ToDoCase arg0);

  public void setOriginalCaseStatus(CaseStatus arg0);

  public void invoke();
}
