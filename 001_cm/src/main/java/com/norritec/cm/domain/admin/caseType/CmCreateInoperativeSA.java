/*
 * Interface that joins the business component and enter-status algorithm contracts, restating the
 * algorithm's methods for receiving the case, running it and reporting status transition results.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateInoperativeSA extends BusinessComponent , EnterStatusAlgorithmSpot {

  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase p0);

  void setCaseOriginalStatus(CaseStatus p0);

  void invoke();
  
}
