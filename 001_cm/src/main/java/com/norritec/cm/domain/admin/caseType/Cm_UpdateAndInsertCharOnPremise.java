/*
 * Declares an enter-status algorithm contract for to-do cases: setCase supplies the case, invoke
 * does the work, and the three getters report any follow-on status, transition condition or
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface Cm_UpdateAndInsertCharOnPremise
  extends BusinessComponent, EnterStatusAlgorithmSpot
{
  public abstract String getNextCaseStatus();
  
  public abstract String getNextTransCondition();
  
  public abstract Bool getShouldAutoTransition();
  
  public abstract void setCase(ToDoCase paramToDoCase);
  
  public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
  
  public abstract void invoke();
  
  /**
   * In the implementation this overwrites the value of an existing effective premise
   * characteristic rather than adding a new one.
   */
  public abstract void updatePremiseCharateristicValue(Premise premise, CharacteristicType charType, String charVal);
}
