package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for the enter-status algorithm that records a reconnection sync row
 * for a case's account and installed meter. It restates EnterStatusAlgorithmSpot so the
 * implementation can be attached to a case status.
 */
public interface CmReconenctionProcessIntegrationAlgoComp extends
        BusinessComponent, EnterStatusAlgorithmSpot {

  /**
   * This method queries the case object for the next status of the case.
   * @see EnterStatusAlgorithmSpot#getNextCaseStatus()
   */
  public String getNextCaseStatus();

  /**
   * This method queries the toDoEntry object for the next transition condition.
   * @see EnterStatusAlgorithmSpot#getNextTransCondition()
   */
  public String getNextTransCondition();

  /**
   * This method determines whether algorithm wants to force FLS to do a transition to the next
   * status.
   * @see EnterStatusAlgorithmSpot#getShouldAutoTransition()
   */
  public Bool getShouldAutoTransition();

  /**
   * Caches the toDoCase for use in invoke().
   * @see EnterStatusAlgorithmSpot#setCase(ToDoCase)
   */
  public void setCase(ToDoCase theCase);

  /**
   * Caches the case status for the case this algorithm is invoked on.
   * @see EnterStatusAlgorithmSpot#setCaseOriginalStatus(CaseStatus)
   */
  public void setCaseOriginalStatus(CaseStatus caseStatus);

  /**
   * This is the method in which the algorithm does its work.
   */
  public void invoke();

}
