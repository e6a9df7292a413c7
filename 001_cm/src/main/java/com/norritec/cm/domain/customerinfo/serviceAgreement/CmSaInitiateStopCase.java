/*
 * Contract for a case enter-status algorithm. The case and its original status are passed in
 * through the setters, then invoke runs, and the getters report the next status, the condition and
 * the auto-transition flag.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSaInitiateStopCase extends BusinessComponent, EnterStatusAlgorithmSpot {
  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseStatus);

  void invoke();
}
