/*
 * Contract for a case exit-status algorithm: the case and its next status are passed in through
 * the setters, and then invoke runs.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmServiceCycleNull extends BusinessComponent, ExitStatusAlgorithmSpot {
  void setCase(ToDoCase toDoCase);

  void setNextCaseStatus(CaseStatus caseStatus);

  void invoke();
}
