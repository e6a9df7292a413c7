/*
 * Declares a case enter-status validation algorithm. setCase hands over the to-do case,
 * setOriginalCaseStatus passes the prior status, and invoke runs the check.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmSaStateBillAfterDate
   extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

   public void setCase(ToDoCase toDoCase);

   public void setOriginalCaseStatus(CaseStatus caseStatus);

   public void invoke();

}
