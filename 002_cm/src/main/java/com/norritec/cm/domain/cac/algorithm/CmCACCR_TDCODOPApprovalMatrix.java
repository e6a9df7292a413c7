package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for an enter-status case algorithm. It redeclares the methods of
 * CaseTypeEnterStatusAlgorithmSpot.
 */
public interface CmCACCR_TDCODOPApprovalMatrix extends BusinessComponent, EnterStatusAlgorithmSpot{

  /**
   * Get the next case status
   *
   * @return the id value of the status
   */
  public String getNextCaseStatus();
  /**
   * Get the next transition condition. This method
   * is only invoked in some cases. See spot help
   * for this algorithm spot.
   *
   * @return the id of the condition
   */
  public String getNextTransCondition();
  /**
   * Get the setting which indicates if auto transition is desired.
   *
   * @return Whether the status should be auto transitioned or not
   */
  public Bool getShouldAutoTransition();
  /**
   * Set the to do case.
   *
   * @param newCase This is the to do case.
   */
  public void setCase(ToDoCase newCase);
  /**
   * Set the original case status. This method is
   * only invoked when this algorithm spot is plugged
   * into the Exit Status algorithm spot.
   *
   * @param originalStatus This is the status that the case
   * originally was at the beginning of transitioning.
   */
  public void setCaseOriginalStatus(CaseStatus originalStatus);
  /**
   * Runs the algorithm; the case is passed in beforehand through setCase.
   */
  public void invoke();
}
