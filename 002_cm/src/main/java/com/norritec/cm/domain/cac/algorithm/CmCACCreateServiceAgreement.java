package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Contract for the case enter-status algorithm; implementations receive the case, then invoke()
 * runs the work.
 */
public interface CmCACCreateServiceAgreement extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot
{
  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase paramToDoCase);

  void setCaseOriginalStatus(CaseStatus paramCaseStatus);

  void invoke();
}
