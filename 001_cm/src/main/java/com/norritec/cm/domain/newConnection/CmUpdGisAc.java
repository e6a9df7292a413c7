/*
 * Algorithm-spot contract for a case-status step, extending EnterStatusAlgorithmSpot. It takes the
 * case and its original and next statuses, runs through invoke, reports the next status,
 * transition condition and auto-transition flag, and adds cmCallWS and callNAWS, neither taking
 * arguments nor returning anything.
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

public abstract interface CmUpdGisAc extends BusinessComponent, EnterStatusAlgorithmSpot {
  public abstract void setCase(ToDoCase paramToDoCase);

  public abstract void setNextCaseStatus(CaseStatus paramCaseStatus);

  public abstract String getNextCaseStatus();

  public abstract String getNextTransCondition();

  public abstract Bool getShouldAutoTransition();

  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

  public abstract void invoke();

  public abstract void cmCallWS();
  
  public abstract void callNAWS();
}
