package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto transition algorithm that adds or updates a service agreement
 * characteristic from the case.
 */
public interface CmAddSaChar extends BusinessComponent, AutoTransitionAlgorithmSpot {

  /**
   * Returns if automatic transition should occur between conditions.
   */
  Bool getShouldAutoTransition();

  /**
   * Used to know which status this case should transition to next
   * @return case status
   */
  CaseStatus getNextCaseStatus();

  /**
   * Used to know which transition condition is desired
   * @return String Code of the transition condition desired
   */
  String getNextTransCondition();

  void setCase(ToDoCase paramToDoCase);

  /**
   * Sets or adds BPCEIL on the active SA, writes a case log, then requests FINAL.
   */
  void invoke();

}
