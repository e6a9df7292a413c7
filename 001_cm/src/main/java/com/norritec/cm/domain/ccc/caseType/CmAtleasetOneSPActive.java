/*
 * Declares an enter-status algorithm component with setters for the case and its original status,
 * invoke, and getters for the next status, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAtleasetOneSPActive
  extends BusinessComponent, EnterStatusAlgorithmSpot {

  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseStatus);

  void invoke();
}
