/*
 * Auto transition that moves a case to a configured status when a characteristic on it says "NO".
 * setCase supplies the case; invoke scans its characteristics for the type named by the first soft
 * parameter and, on a case-insensitive "NO", loads the status named by the second parameter under
 * the case's own case type. getNextCaseStatus and getShouldAutoTransition then return that status
 * and TRUE.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm is used as an auto transition on any status from where transition can be started
 * for the case
 * 
 * @BusinessComponent
 */
public class CmCaseCloseForLoadApprovalReject_Impl
    extends CmCaseCloseForLoadApprovalReject_Gen
    implements AutoTransitionAlgorithmSpot {

  ToDoCase   toDoCase = null;

  CaseStatus caseStatus;

  Bool       caseStat;

  @Override
  public CaseStatus getNextCaseStatus() {
    return caseStatus;
  }

  @Override
  public String getNextTransCondition() {
    return null;
  }

  @Override
  public Bool getShouldAutoTransition() {
    return caseStat;
  }

  @Override
  public void setCase( ToDoCase paramToDoCase ) {
    toDoCase = paramToDoCase;
  }

  @Override
  public void invoke() {
    // With no characteristic type configured, invoke returns at once and both results stay null.
    if (getLoadApprovalStatusCharType() == null) {
      return;
    }
    

    // The loop does not stop at a match; every matching characteristic holding "NO" recomputes the
    // same status.
    for (CaseCharacteristic caseCharacteristic : toDoCase.getCharacteristics()) {

      if (caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
          .equalsIgnoreCase( getLoadApprovalStatusCharType().getId().getIdValue().trim() )) {

        if (caseCharacteristic.getCharacteristicValue().trim().equalsIgnoreCase( "NO" )) {
          CaseStatus_Id caseStatusId = new CaseStatus_Id(
              new CaseType_Id( toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue() ),
              getNextStatus() );

          caseStatus = caseStatusId.getEntity();
          caseStat = Bool.TRUE;

        }

      }

    }

  }

}
