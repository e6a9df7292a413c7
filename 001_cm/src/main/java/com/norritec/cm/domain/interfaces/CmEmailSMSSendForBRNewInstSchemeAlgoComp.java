/*
 * Contract for a case algorithm that runs when a case enters a status. The caller hands it the
 * case and its original status and calls invoke, then reads the next status, the transition
 * condition and the auto-transition flag.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmEmailSMSSendForBRNewInstSchemeAlgoComp extends BusinessComponent, 
  EnterStatusAlgorithmSpot {
  
  String getNextCaseStatus();
  
  String getNextTransCondition();
  
  Bool getShouldAutoTransition();
  
  void setCase(ToDoCase toDoCase);
  
  void setCaseOriginalStatus(CaseStatus caseStatus);
  
  void invoke();
}
