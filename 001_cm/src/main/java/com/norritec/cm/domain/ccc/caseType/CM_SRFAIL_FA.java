/*
 * Declares an enter-status algorithm contract. The framework sets the case and its original
 * status, then calls invoke. Helper operations look up a field activity from a service point type,
 * field activity type and service point, and derive an operational area from a field service
 * class. Another helper creates a step on a field activity. The last three methods report the
 * transition outcome.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CM_SRFAIL_FA
    extends
      EnterStatusAlgorithmSpot,
      BusinessComponent {

  void setCase(ToDoCase newCase);

  void setCaseOriginalStatus(CaseStatus newCase);

  FieldActivity_Id getFieldActivityId(ServicePointType_Id servicePointType, FieldActivityType_Id fieldActivityType,
      ServicePoint_Id servicePoint);

  OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClassId);

  void createFieldActivityStep(FieldActivity fieldActivity);

  void invoke();

  /**
   * Unlike the auto-transition contracts, the next status is returned as a String code rather than
   * a CaseStatus.
   */
  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

}
