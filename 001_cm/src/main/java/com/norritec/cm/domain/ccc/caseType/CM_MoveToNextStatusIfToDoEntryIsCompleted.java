package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *Auto Transition to Move To Next Status If To Do Entry Is Completed
 *
 */
public interface CM_MoveToNextStatusIfToDoEntryIsCompleted extends AutoTransitionAlgorithmSpot, BusinessComponent {
  /**
   *Sets Case
   */
  void setCase(ToDoCase toDoCase);

  /**
   * Runs after setCase, and the getters report its outcome.
   */
  void invoke();

  CaseStatus getNextCaseStatus();

  /**
   * Holds the transition decision set by invoke.
   */
  Bool getShouldAutoTransition();

  String getNextTransCondition();

}
