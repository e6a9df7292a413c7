/*
 * Contract for a status-entry validation that is given the case and its original status before
 * invoke runs the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmNcAugmentStatusValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
  void setCase(ToDoCase arg0);

  void setOriginalCaseStatus(CaseStatus arg0);

  void invoke();
}
