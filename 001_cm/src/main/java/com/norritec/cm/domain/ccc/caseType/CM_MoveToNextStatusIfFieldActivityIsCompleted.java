package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *Transition to the Next Status if Field Activity or other To Do Is Completed
 *
 */
public interface CM_MoveToNextStatusIfFieldActivityIsCompleted extends AutoTransitionAlgorithmSpot, BusinessComponent {

  void setCase(ToDoCase newCase);

  void invoke();

  /**
   * Meaningful only after invoke has run.
   */
  CaseStatus getNextCaseStatus();

  Bool getShouldAutoTransition();

  String getNextTransCondition();

  /**
   * Does the work of invoke and is also exposed on the interface.
   */
  void checkFaStatus();

}
