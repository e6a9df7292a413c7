package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * The Interface CmRegisterCorrection.
 */
public interface CmRegisterCorrection extends BusinessComponent, EnterStatusAlgorithmSpot {
  
  /**
   * Gets the next case status.
   *
   * @return the next case status
   */
  public String getNextCaseStatus();

  /**
   * Gets the next trans condition.
   *
   * @return the next trans condition
   */
  public String getNextTransCondition();

  /**
   * Gets the should auto transition.
   *
   * @return the should auto transition
   */
  public Bool getShouldAutoTransition();

  /**
   * Sets the case.
   *
   * @param toDoCase the new case
   */
  public void setCase(ToDoCase toDoCase);

  /**
   * Sets the case original status.
   *
   * @param caseStatus the new case original status
   */
  public void setCaseOriginalStatus(CaseStatus caseStatus);

  /**
   * Invoke.
   */
  public void invoke();
}
