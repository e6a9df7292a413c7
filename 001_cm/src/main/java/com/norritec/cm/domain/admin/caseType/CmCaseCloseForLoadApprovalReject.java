package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is used as an auto transition on any status from where transition can be started
 * for the case
 * 
 */
public interface CmCaseCloseForLoadApprovalReject extends BusinessComponent, AutoTransitionAlgorithmSpot {

  /**
   * The next status of the case will be returned through this record.
   * 
   */
  public CaseStatus getNextCaseStatus();

  /**
   * The condition in the transition that should be evaluated will be returned through this method.
   * 
   */
  public String getNextTransCondition();

  /**
   * Indicates that we should transition the case into the next status.
   * 
   * True: The Case will be transitioned into the next status. False: The Case won't be transitioned.
   * 
   */
  public Bool getShouldAutoTransition();

  /**
   * Supplies the case that invoke reads, so it is called before invoke.
   */
  public void setCase(ToDoCase todocase);

  /**
   * Sets the next status and the transition flag that the getters return afterwards.
   */
  public void invoke();

}
