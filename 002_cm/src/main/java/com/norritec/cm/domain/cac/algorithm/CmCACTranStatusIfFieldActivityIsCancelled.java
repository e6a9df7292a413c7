package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Auto-transition contract for cases driven by a Field Activity linked through a case
 * characteristic.
 */
public interface CmCACTranStatusIfFieldActivityIsCancelled
  extends BusinessComponent, CaseTypeAutoTransitionAlgorithmSpot {
  CaseStatus getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void invoke();
}
