package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto-transition contract: setCase precedes invoke, and the framework then uses
 * getShouldAutoTransition and getNextCaseStatus to decide whether and where to move the case.
 */
public interface CMDemandRefundTransition extends BusinessComponent, AutoTransitionAlgorithmSpot{
	
	/**
	 * The status to move to, which is only meaningful after invoke has run.
	 */
	public CaseStatus getNextCaseStatus();

	  /**
	   * This method returns the transition condition for the transaction to move to next case status
	   */
	  public String getNextTransCondition();

	  /**
	   * This method is used by the framework to determine whether this algorithm spot
	   * should be called when evaluating case status transitions.
	   *
	   * @return true if this algorithm spot should be called when evaluating next case
	   *         status transition; false otherwise.
	   */
	  public Bool getShouldAutoTransition();

	  /**
	   * This method provides the algorithm with access to the Case instance being processed.
	   * May be called multiple times on the same algorithm instance. It will be called before
	   * invoke method.
	   */
	  public void setCase(ToDoCase arg0);

	  /**
	   * This method implements the intended functionality of the algorithm.
	   */
	  public void invoke();

}
