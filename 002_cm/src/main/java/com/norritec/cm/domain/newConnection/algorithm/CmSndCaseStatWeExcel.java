/*
 * Declares an enter-status case algorithm with setters for the case and its original status, an
 * invoke step, and getters for the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSndCaseStatWeExcel extends BusinessComponent, EnterStatusAlgorithmSpot
{
  public void setCase(ToDoCase toDoCase);
  
  public void setCaseOriginalStatus(CaseStatus caseStatus);
  
  public String getNextCaseStatus();
   
  public String getNextTransCondition();
  
  public Bool getShouldAutoTransition();
  
  public void invoke();
  
  public void cmCallWS(); 
}
