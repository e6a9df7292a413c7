/*
 * Contract for a case exit status algorithm: the caller passes the to-do case and the next case
 * status through the two setters, then runs the algorithm with invoke.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * QBE-INTERFACE. PLEASE SEE THE IMPL CLASS FOR ADDITIONAL JAVADOC.
 */
public interface CmTestCheckAlgo extends BusinessComponent, ExitStatusAlgorithmSpot {

  public void setCase(ToDoCase toDoCase);

  public void setNextCaseStatus(CaseStatus nextCaseStatus);

  public void invoke();

}
