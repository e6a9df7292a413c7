/*
 * Declares an enter-status case algorithm; the implementation needs setCase before invoke, and
 * invoke sets the value getNextCaseStatus returns afterwards.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmCheckEmailForC
  extends BusinessComponent, EnterStatusAlgorithmSpot
{
  String getNextCaseStatus();

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  void setCase(ToDoCase toDoCase);

  void setCaseOriginalStatus(CaseStatus caseStatus);

  void invoke();
}
