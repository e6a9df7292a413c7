/*
 * Declares the same case-status algorithm spot as CmUpdGisAc, except that its extra entry point is
 * spelled CmCallWS with an upper-case C and there is no callNAWS, so an implementation of one
 * interface does not satisfy the other.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Update GIS Algorithm spot
 */

public abstract interface CmUpdGisMc extends BusinessComponent, EnterStatusAlgorithmSpot {
  public abstract void setCase(ToDoCase paramToDoCase);

  public abstract void setNextCaseStatus(CaseStatus paramCaseStatus);

  public abstract String getNextCaseStatus();

  public abstract String getNextTransCondition();

  public abstract Bool getShouldAutoTransition();

  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

  public abstract void invoke();

  public abstract void CmCallWS();
}
