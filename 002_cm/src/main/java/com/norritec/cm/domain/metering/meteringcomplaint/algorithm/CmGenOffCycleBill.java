package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * @AlgorithmComponent ()
 */
public interface CmGenOffCycleBill extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {

  // BEGIN PUBLIC METHOD DECLARATIONS

  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

  /**
   * The case must be set through setCase before this runs, because invoke reads the case's
   * account.
   */
  void invoke();

}
