package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto Transition to Move To Next Status If To Do Entry Is Completed
 *
 */
public class CM_MoveToNextStatusIfToDoEntryIsCompleted_Impl extends CM_MoveToNextStatusIfToDoEntryIsCompleted_Gen
    implements AutoTransitionAlgorithmSpot {

  private CaseStatus caseStatus;
  private Bool bool;
  private ToDoCase toDoCase;
  private ToDoEntry_Id todoEntry_Id;

  public CM_MoveToNextStatusIfToDoEntryIsCompleted_Impl() {
  }

  /**
   * To get the Case Status
   */
  public CaseStatus getNextCaseStatus() {
    return this.caseStatus;
  }

  /**
   * To Get No Transition Condition
   */
  public String getNextTransCondition() {
    // No transition condition is given.
    return null;
  }

  /**
   * To Return Boolean if ToDoEntry is Completed
   */
  public Bool getShouldAutoTransition() {
    // Returns null rather than false unless a linked, completed To Do entry was found.
    return this.bool;
  }

  /**
   * To Set Case
   */
  public void setCase(ToDoCase newCase) {
    this.toDoCase = newCase;
  }

  /**
   * Finds the To Do entry that references this case and moves the case to the next status once it is completed.
   */
  public void invoke() {

    // Finds To Do entries whose characteristic of the configured type holds this case's id, and
    // returns the To Do id.
    Query query = createQuery(
        "from ToDoEntryCharacteristic tdchar where tdchar.id.characteristicType=:charTypeId and tdchar.characteristicValueForeignKey1=:todoId");

    query.bindEntity("charTypeId", (SimpleKeyedBusinessEntity) getCaseIDCode());
    query.bindStringProperty("todoId", ToDoEntryCharacteristic.properties.characteristicValueForeignKey1,
        this.toDoCase.getId().getIdValue().trim());
    query.addResult("toDoentryId", "tdchar.id.toDo.id");

    // With several matches, only the first row returned is checked.
    this.todoEntry_Id = (ToDoEntry_Id) query.firstRow();

    if (this.todoEntry_Id == null || this.todoEntry_Id.isNull()) {
      return;
    }

    // Only a completed entry moves the case; otherwise the status and flag stay unset.
    if (this.todoEntry_Id.getEntity().getToDoEntryStatus().isCompleted()) {
      CaseStatus_Id caseStatusId = new CaseStatus_Id(
          new CaseType_Id(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()), getNextStatus());
      this.caseStatus = caseStatusId.getEntity();
      this.bool = Bool.TRUE;

    }
  }
}
