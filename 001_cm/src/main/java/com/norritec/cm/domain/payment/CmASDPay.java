/*
 * Defines the auto-transition algorithm spot for to-do cases. A caller sets the case with setCase,
 * calls invoke, and then reads getShouldAutoTransition and getNextCaseStatus. checkSAId reports
 * whether a service agreement id was found.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmASDPay extends BusinessComponent,AutoTransitionAlgorithmSpot {
  CaseStatus getNextCaseStatus();
  String getNextTransCondition();
  Bool getShouldAutoTransition();
  void setCase(ToDoCase toDoCase);
  void invoke();
  boolean checkSAId(ServiceAgreement_Id serviceAgreement_Id);	
}
