package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case type exit-status algorithm. The caller sets the case and the next status, then calls
 * invoke.
 */
public interface CmCreateServiceAgreement extends BusinessComponent,
    ExitStatusAlgorithmSpot {

  /**
   * This method is used for setting the case
   */
  public void setCase(ToDoCase paramToDoCase);

  /**
   * This method is used for setting the next case status
   */
  public void setNextCaseStatus(CaseStatus paramCaseStatus);

  /**
   * This method is used for invoking the Algorithm
   */
  public void invoke();
}
