/*
 * Declares an auto-transition algorithm for to-do cases: setCase supplies the case, then invoke
 * computes the outcome, which the three getters report as next status, condition and whether to
 * move.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

@SuppressWarnings("unused")
public  interface CM_AutoTranToKwhOrKvah  extends BusinessComponent, AutoTransitionAlgorithmSpot 
{
      public CaseStatus getNextCaseStatus();
      public String getNextTransCondition();
      public Bool getShouldAutoTransition();
      public void setCase(ToDoCase toDoCase);
      public void invoke();
}
