package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*
 * Algorithm field for service agreement charactericstics 
 * To update if empty and add / update as value present in case charactericstics  
 */
public interface CmAddSAChars extends BusinessComponent, EnterStatusAlgorithmSpot {

  /**
   * The original status is accepted but not used by the implementation.
   */
  void setCaseOriginalStatus(CaseStatus paramCaseStatus);

  /**
   * Must be called before invoke, which reads the case's account and characteristics.
   */
  void setCase(ToDoCase paramToDoCase);

  String getNextTransCondition();

  Bool getShouldAutoTransition();

  String getNextCaseStatus();

  /**
   * Copies each configured characteristic type from the case onto the account's service agreement.
   */
  void invoke();
}
