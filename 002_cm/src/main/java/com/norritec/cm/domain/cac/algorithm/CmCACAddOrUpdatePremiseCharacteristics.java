package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Case-type enter-status algorithm spot. setCase and setCaseOriginalStatus supply the context that
 * invoke works on.
 */
public interface CmCACAddOrUpdatePremiseCharacteristics extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot
{
  public String getNextCaseStatus();
  public String getNextTransCondition();
  public Bool getShouldAutoTransition();
  public void setCase(ToDoCase useCase);
  public void setCaseOriginalStatus(CaseStatus useStatus);
  public void invoke();
}
