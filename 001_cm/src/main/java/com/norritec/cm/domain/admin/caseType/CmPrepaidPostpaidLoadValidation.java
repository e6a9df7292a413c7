/*
 * Declares the hooks the case framework drives for the prepaid load check: the case and original
 * status are set first, then invoke validates.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPrepaidPostpaidLoadValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot
{
  @Override
  public void setCase(ToDoCase todoCase);

  @Override
  public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

  @Override
  public void invoke();
}
