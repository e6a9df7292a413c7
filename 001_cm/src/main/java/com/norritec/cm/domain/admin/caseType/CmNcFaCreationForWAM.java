/*
 * Declares a case-type exit-status algorithm that creates field activities for the service points
 * of a to-do case. A caller passes the case with setCase and then calls invoke. Most of the other
 * methods are the steps invoke depends on: creating one field activity per service point, choosing
 * its operational area, writing its steps and drawing a message id.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

/**
 * 
 * @BusinessComponent()
 */
public interface CmNcFaCreationForWAM
  extends BusinessComponent, ExitStatusAlgorithmSpot {

  void setCase(final ToDoCase todoCase);

  void setNextCaseStatus(final CaseStatus caseStatus);

  void invoke();

  /**
   * Returns the id of the field activity created for the given service point, type and service
   * point type.
   */
  FieldActivity_Id getFieldActivityId(final ServicePointType_Id spType_Id,
                                      final FieldActivityType_Id fatype_Id,
                                      final ServicePoint_Id sp_Id);

  String getMessageId();

  OperationalArea_Id createOperationalArea_Id(final Set opAreas,
                                              final FieldActivityType_Id fatype_Id);

  void createFieldActivityStep(final FieldActivity fa);

}
