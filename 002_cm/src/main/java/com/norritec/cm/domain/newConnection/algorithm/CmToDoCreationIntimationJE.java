/*
 * Contract for an exit-status algorithm on a to-do case: the case and its next status are passed
 * in through setters, then invoke performs the work.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmToDoCreationIntimationJE
  extends BusinessComponent, ExitStatusAlgorithmSpot {
    public void setCase(ToDoCase paramToDoCase);
    public void setNextCaseStatus(CaseStatus paramCaseStatus);
    public void invoke();
}
