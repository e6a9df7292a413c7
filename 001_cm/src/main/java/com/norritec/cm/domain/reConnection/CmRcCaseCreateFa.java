/*
 * Declares the contract for a case auto-transition algorithm. A caller passes in the case, invokes
 * it, and then reads the next case status, the transition condition and the auto-transition flag.
 * Three helper methods resolve a field activity id and an operational area id from service point
 * and field activity type ids, and fill in steps on a field activity.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

public interface CmRcCaseCreateFa extends BusinessComponent,
    AutoTransitionAlgorithmSpot {

  CaseStatus getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase atodoCase);

  void invoke();

  /**
   * Signature takes a service point type, a field activity type and a service point, and returns a
   * field activity id.
   */
  FieldActivity_Id getFieldActivityId(
      ServicePointType_Id aServPointType, FieldActivityType_Id anFaType,
      ServicePoint_Id aSpotId);

  /**
   * The operational area set is raw, so elements reach implementations untyped.
   */
  OperationalArea_Id getOpAreaId(Set aOpAreaList,
      FieldActivityType_Id anFaType, ServicePoint_Id aSpotId);

  void setFASteps(FieldActivity fa);
}
