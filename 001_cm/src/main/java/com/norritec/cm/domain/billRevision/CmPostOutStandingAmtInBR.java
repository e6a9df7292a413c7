/*
 * Declares another case enter-status algorithm contract: setCase and setCaseOriginalStatus supply
 * its input, invoke runs it, and three getters report the next case status, the transition
 * condition and the auto-transition flag.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

public interface CmPostOutStandingAmtInBR
   extends
      BusinessComponent, EnterStatusAlgorithmSpot{
   
   public java.lang.String getNextCaseStatus();
   
   public java.lang.String getNextTransCondition();
   
   public com.norritec.base.api.datatypes.Bool getShouldAutoTransition();
   
   public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase);
   
   public void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus caseOriginalStatus);
   
   public void invoke();
   

}
