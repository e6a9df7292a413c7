/*
 * Combines the business component contract with the case enter-status algorithm spot, and
 * redeclares the spot's methods: setters for the case and its original status, invoke, and getters
 * for the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACCreateServiceAgreement extends BusinessComponent, EnterStatusAlgorithmSpot
{
  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase paramToDoCase);

  void setCaseOriginalStatus(CaseStatus paramCaseStatus);

  void invoke();
}
