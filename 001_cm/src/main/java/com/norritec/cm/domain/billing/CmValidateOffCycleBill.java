package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @algorithm.specification:
 *                          <p>
 *                          Looks up the deposit service agreement of the case's account and raises an invalid off-cycle bill
 *                          error when the absolute current plus payoff balance, less the deposit amount to bill, is below 1
 *                          and does not equal the deposit amount to bill.
 *                          </p>
 */

public interface CmValidateOffCycleBill extends BusinessComponent, ExitStatusValidationAlgorithmSpot {
  /**
   * Receives the to-do case whose account is checked; it must be set before invoke runs.
   */
  void setCase(ToDoCase toDoCase);

  void setPreviousCaseStatus(CaseStatus previousCasestatus);

  /**
   * Adds an error to the case when the account's deposit agreement fails the balance check, and
   * does nothing when no agreement is found.
   */
  public void invoke();
}
