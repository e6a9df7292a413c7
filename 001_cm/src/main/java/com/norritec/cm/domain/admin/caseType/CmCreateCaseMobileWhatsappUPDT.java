package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Same enter-status contract as CmCreateCaseMobileUpd: set the case and its original status, then
 * call invoke. The getters give the next status and transition.
 */
public interface CmCreateCaseMobileWhatsappUPDT extends BusinessComponent, EnterStatusAlgorithmSpot {

  public String getNextCaseStatus();
  
  public String getNextTransCondition();
  
  public Bool getShouldAutoTransition();
  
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
