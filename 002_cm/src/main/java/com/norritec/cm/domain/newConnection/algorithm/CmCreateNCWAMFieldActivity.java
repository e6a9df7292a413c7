/*
 * Contract for an enter-status case algorithm that creates field activities: the caller sets the
 * case, runs invoke, then can read the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Purpose : CM-NC-ENTERCREATENCWAMFLDACT*Enter  Create NCWAM field activity on service points
 */



public interface CmCreateNCWAMFieldActivity
  extends BusinessComponent, EnterStatusAlgorithmSpot {

  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseStatus);

  void invoke();
}
