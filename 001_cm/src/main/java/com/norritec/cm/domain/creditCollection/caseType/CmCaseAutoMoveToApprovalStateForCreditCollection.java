/*
 * Declares the auto-transition algorithm contract: the case is passed in through setCase, invoke
 * does the work, and the next status entity, transition condition and auto-transition flag are
 * read back afterwards.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmCaseAutoMoveToApprovalStateForCreditCollection extends BusinessComponent, AutoTransitionAlgorithmSpot
{
  public abstract void setCase(ToDoCase paramToDoCase);

  public abstract void invoke();

  public abstract CaseStatus getNextCaseStatus();

  public abstract String getNextTransCondition();

  public abstract Bool getShouldAutoTransition();
}
