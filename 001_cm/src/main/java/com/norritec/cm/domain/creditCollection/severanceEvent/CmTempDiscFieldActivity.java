package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm ends case with the fixed status of servicePoint if the details matches the case details which are 
 * coming from Severance Process.
 */
public interface CmTempDiscFieldActivity extends BusinessComponent, EnterStatusAlgorithmSpot {

  /**
   * The case is the input; the next status, the transition condition and the auto-transition flag
   * are what the status-entry spot gets back.
   */
  void setCase(ToDoCase arg0);

  void invoke();
  
  String getNextCaseStatus();

  void setCaseOriginalStatus(CaseStatus originalCaseStatus);

  String getNextTransCondition();
  
  Bool getShouldAutoTransition();
  
  /**
   * Takes only the field service class, so the service point has to come from the implementation's
   * own state.
   */
  OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id);

  /**
   * Unlike the severance event version, no activity type is passed in.
   */
  void createFieldActivityStep(FieldActivity fa);
  

}
