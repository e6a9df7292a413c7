/*
 * Declares the enter-status algorithm contract that CmGenOffCycleBill_Impl fulfils. The case is
 * passed in through setCase before invoke runs, and the three getters supply the next status,
 * transition condition and auto-transition flag for the case.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent ()
 */
public interface CmGenOffCycleBill extends BusinessComponent, EnterStatusAlgorithmSpot {

  // BEGIN PUBLIC METHOD DECLARATIONS

  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

  void invoke();

}
