package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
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
 * Declares the contract for a case enter-status algorithm. Unlike CmRcCaseCreateFa, it returns the
 * next status as a String code rather than a CaseStatus entity. It also receives a CaseStatus
 * through setCaseOriginalStatus alongside the case given to setCase. Its field activity helpers
 * keep the same signatures as in CmRcCaseCreateFa.
 */
public interface CmRcCaseCreateFaRev extends BusinessComponent,
    EnterStatusAlgorithmSpot {
	
  public void invoke();

  public String getNextCaseStatus();

  public String getNextTransCondition();

  public Bool getShouldAutoTransition();

  public void setCase(ToDoCase todoCase);

  /**
   * Second input next to setCase; it receives a CaseStatus entity, not a case.
   */
  public void setCaseOriginalStatus(CaseStatus caseorigstatus);

  FieldActivity_Id getFieldActivityId(
      ServicePointType_Id aServPointType, FieldActivityType_Id anFaType,
      ServicePoint_Id aSpotId);

  OperationalArea_Id getOpAreaId(Set aOpAreaList,
      FieldActivityType_Id anFaType, ServicePoint_Id aSpotId);

  void setFASteps(FieldActivity fa);
}
