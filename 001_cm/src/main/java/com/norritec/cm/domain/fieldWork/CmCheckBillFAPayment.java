/*
 * Contract for a case enter-status algorithm component. It receives the case and its original
 * status, runs invoke, and reports the next status, the transition condition and whether to
 * transition automatically.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckBillFAPayment
  extends BusinessComponent, EnterStatusAlgorithmSpot {
  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseStatus);

  void invoke();
}
