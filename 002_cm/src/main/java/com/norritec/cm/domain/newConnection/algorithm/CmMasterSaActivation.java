package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent()
 */
public interface CmMasterSaActivation extends BusinessComponent, EnterStatusAlgorithmSpot {

  // BEGIN_GENERATED_TOKEN(CaseTypeEnterStatusAlgorithmSpot)
  /**
   * Returns the next case status to which the case can be transitioned.
   */
  public abstract String getNextCaseStatus();
  /**
   * Returns the transition condition to be posted against a conditional transition.
   */
  public abstract String getNextTransCondition();
  /**
   * Tells whether or not to transition to the next case status.
   */
  public abstract Bool getShouldAutoTransition();
  /**
   * Provides the algorithm with the case which is being transitioned.
   */
  public abstract void setCase(ToDoCase paramToDoCase);  
  /**
   * Provides the algorithm with the original case status of the record.
   */
  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
  // END_GENERATED_TOKEN

  // BEGIN_GENERATED_TOKEN(invoke)
  /**
   * Tells the algorithm to perform its task.
   */
  public abstract void invoke();
  // END_GENERATED_TOKEN
}
