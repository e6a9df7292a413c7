/*
 * Decides whether a case should auto-transition once its linked field activity is completed.
 * setCase stores the case, and invoke delegates to checkFaStatus. checkFaStatus scans the case
 * characteristics for the one whose type matches the FA ID Char Type parameter and loads that
 * field activity. If the activity's status is completed, it resolves the Next Status of the same
 * case type and sets the transition flag. The caller reads getShouldAutoTransition and
 * getNextCaseStatus after invoke.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;

/**
 * Transition to the Next Status if Field Activity or other To Do Is Completed
 *
 */

public class CM_MoveToNextStatusIfFieldActivityIsCompleted_Impl extends CM_MoveToNextStatusIfFieldActivityIsCompleted_Gen
    implements AutoTransitionAlgorithmSpot {
  private ToDoCase tdCase;
  private FieldActivity_Id fieldActivityId;
  private String faId;
  private Bool faStatsC;
  private CaseStatus caseStatus;
  private CaseType_Id caseTypeId;

  public CM_MoveToNextStatusIfFieldActivityIsCompleted_Impl() {
  }

  public CaseStatus getNextCaseStatus() {
    return this.caseStatus;
  }

  public String getNextTransCondition() {
    return null;
  }

  public Bool getShouldAutoTransition() {
    // Set to TRUE only by checkFaStatus on a completed field activity; otherwise left as it was,
    // which is null on a new instance.
    return this.faStatsC;
  }

  public void setCase(ToDoCase newCase) {
    this.tdCase = newCase;
  }

  public void invoke() {
    checkFaStatus();
  }

  public void checkFaStatus() {
    // Get case characteristics
    ToDoCaseCharacteristics caseChars = this.tdCase.getCharacteristics();

    // Based on ToDo type check the char type and extract FA ID
    for (CaseCharacteristic caseChar : caseChars) {
      // FA ID
      if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getFA_ID_Char_Type())) {
        // The match trims the characteristic type id and ignores case; if several characteristics
        // match, the last one's value wins.
        this.faId = caseChar.getCharacteristicValueForeignKey1();
        this.fieldActivityId = new FieldActivity_Id(this.faId);
      }
    }

    if (notNull(this.fieldActivityId)) {
      FieldActivity fa = this.fieldActivityId.getEntity();
      FieldActivity_DTO faDto = fa.getDTO();

      this.caseTypeId = this.tdCase.getCaseStatus().fetchIdCaseType().getId();

      // Check Status
      if (faDto.getFieldActivityStatus().isCompleted()) {

        // The next status is looked up under the case type of the case's current status, with the
        // Next Status parameter as the status code.
        CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()),
            getNext_Status());
        this.caseStatus = caseStatusId.getEntity();

        this.faStatsC = Bool.TRUE;
      }
    }
  }

}
