package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status algorithm for a case. Callers set the case and its original status first, then call
 * invoke.
 */
public interface CmCreateCaseMobileUpd extends BusinessComponent, EnterStatusAlgorithmSpot {

  /**
   * These three getters tell the caller how the case moves on after invoke.
   */
  public String getNextCaseStatus();
  
  public String getNextTransCondition();
  
  public Bool getShouldAutoTransition();
  
  /**
   * Implementers are expected to invoke this method to set the case to be processed.
   */
  public void setCase(ToDoCase toDoCase);

  /**
   * Implementers are expected to invoke this method to set the original (current) status of the
   * case that is being processed.
   */
  public void setCaseOriginalStatus(CaseStatus caseStatus);
  
  /**
   * Processes the case.
   */
  public void invoke();
  
}
