/*
 * Declares the contract for a case enter-status algorithm: the case and its original status are
 * set first, then invoke runs, and afterwards the next status, the transition condition and the
 * auto-transition flag are read back.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAdjustCurrentAmntToOtherAccountPriorityWiseSa extends BusinessComponent, EnterStatusAlgorithmSpot
{
  public String getNextCaseStatus();
  public String getNextTransCondition();
  public Bool getShouldAutoTransition();
  public void setCase(ToDoCase useCase);
  public void setCaseOriginalStatus(CaseStatus useStatus);
  public void invoke();
}
