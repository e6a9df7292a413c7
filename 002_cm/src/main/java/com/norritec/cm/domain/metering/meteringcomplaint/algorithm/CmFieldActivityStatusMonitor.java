/*
 * Declares the enter-status algorithm contract that CmFieldActivityStatusMonitor_Impl fulfils. The
 * caller passes the case in through setCase and then calls invoke. The three getters supply the
 * next status, transition condition and auto-transition flag, and getServicePointId maps a premise
 * to a single service point id.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent ()
 */
public interface CmFieldActivityStatusMonitor extends BusinessComponent, EnterStatusAlgorithmSpot {

  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

  void invoke();

  ServicePoint_Id getServicePointId(Premise premise);

}
