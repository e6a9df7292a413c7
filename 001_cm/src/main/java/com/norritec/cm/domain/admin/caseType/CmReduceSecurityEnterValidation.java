package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Validates that the amount to pay of the account's cash deposit SA matches its payoff balance.
 */
public interface CmReduceSecurityEnterValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

  /**
   * This method is invoked by the framework to set the case against which the code should do it's
   * processing.
   * @see EnterStatusValidationAlgorithmSpot#setCase(ToDoCase)
   */
  public void setCase(ToDoCase theCase);

  /**
   * This method is invoked by the framework to set the case status this case is in at the time of
   * the check.
   * @see EnterStatusValidationAlgorithmSpot#setOriginalCaseStatus(CaseStatus)
   */
  public void setOriginalCaseStatus(CaseStatus caseStatus);

  /**
   * This method is invoked by the framework to excecute some code for the case.
   */
  public void invoke();
}
