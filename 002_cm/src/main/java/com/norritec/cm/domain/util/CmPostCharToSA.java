package com.norritec.cm.domain.util;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponent()
 */
public interface CmPostCharToSA extends BusinessComponent, EnterStatusAlgorithmSpot {

  //%BeginFields(CmPostCharToSA)
  /**
   * Used for finer-grained transition conditions than just use the long-term status as in table F1-CasTyExtTc
   */
  public String getNextTransCondition();


  /**
   * Used to trigger automatic transitions.
   */
  public Bool getShouldAutoTransition();


  /**
   * The next status - if null it is ignored. Otherwise, it should be a value from the case status domain value.
   */
  public String getNextCaseStatus();
  //%EndFields(CmPostCharToSA)

  //%BeginGenericMethods(CmPostCharToSA)
  /**
   * This method must be called to initialize the Algorithm Spot with the currently exectuing ToDo Case.
   * @param toDoCase Case to set within Algorithm Spot.
   */
  public void setCase(ToDoCase toDoCase);


  /**
   * This method must be called to initialize the Algorithm Spot with the case original status that it had when execution started.
   * @param caseStatus status to set within Algorithm Spot.
   */
  public void setCaseOriginalStatus(CaseStatus caseStatus);


  /**
   * This method is invoked by on-case-enter-status transition algorithm plug-in spot.
   */
  public void invoke();
  //%EndGenericMethods(CmPostCharToSA)

}
