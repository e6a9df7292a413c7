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
 * This algorithm Creates case for unmetered meter after ToDo has completed 
 * and depending on the input parameters.
 *//** 
 *State Transitions : This algorithm is used in Case type completed status 
 */
public interface CmTempDiscFieldActivityAlgComp  extends BusinessComponent, EnterStatusAlgorithmSpot{

  /**
   * The case and its original status are inputs; the next status, transition condition and
   * auto-transition flag are returned to the status-entry spot.
   */
  void setCase(ToDoCase arg0);

  void invoke();
  
  String getNextCaseStatus();

  void setCaseOriginalStatus(CaseStatus originalCaseStatus);

  String getNextTransCondition();
  
  Bool getShouldAutoTransition();
  
  /**
   * Both the steps and the characteristics are built from the created field activity alone, so
   * they can only be written after that activity exists.
   */
  void createFieldActivityStep(FieldActivity fieldActivity);
  
  void createFieldActivityCharacteristics(FieldActivity fieldActivity);
  
  /**
   * The service point for this lookup is not passed in and has to come from the implementation's
   * own state.
   */
  OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id);

}
