/*
 * Declares a case exit-status algorithm spot whose caller passes in the case and its next status
 * through the setters and then calls invoke.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMtrFaultOrActiveCaseMonitor extends BusinessComponent, ExitStatusAlgorithmSpot {

  void setCase(ToDoCase aCase);

  void setNextCaseStatus(CaseStatus nextCaseStatus);

  /**
   * The implementation dereferences both values set above, so both setters must be called before
   * this.
   */
  void invoke();
}
