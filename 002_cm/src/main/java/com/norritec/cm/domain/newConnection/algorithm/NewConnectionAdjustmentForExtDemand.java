/*
 * Declares the enter-status case algorithm contract for a new-connection adjustment. The case and
 * its original status are set first, then invoke runs, and the getters report the resulting next
 * status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface NewConnectionAdjustmentForExtDemand extends BusinessComponent, EnterStatusAlgorithmSpot {
  String getNextCaseStatus();
  String getNextTransCondition();
  Bool getShouldAutoTransition();
  void setCase(ToDoCase paramToDoCase);
  void setCaseOriginalStatus(CaseStatus paramCaseStatus);
  void invoke();
}
