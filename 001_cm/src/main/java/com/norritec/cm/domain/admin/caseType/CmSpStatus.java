/*
 * Contract for an enter-status validation algorithm: the framework passes in the case and the
 * original case status through the setters, then calls invoke to validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSpStatus extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
  void setCase(ToDoCase toDoCase);

  void setOriginalCaseStatus(CaseStatus caseStatus);

  void invoke();
}
