package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent(componentDescription = "Validate Customer Class" ,name = "Validate Customer Class")
 */
public interface CmValidateCustomerClassAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * Returns the next case status to which the case should be transitioned to if ShouldAutoTransition returns true.
	 */
	public abstract String getNextCaseStatus();
	

	/**
	 * Returns the transition condition which should be set while transitioning the case to next case status, only if
	 * ShouldAutoTransition returns true.
	 */

	public abstract String getNextTransCondition();
	

	/**
	 * Returns true if the case should be transitioned to the next status using the values returned by NextStatus and
	 * NextTransCond, else false to not transition the case.
	 */
	public abstract Bool getShouldAutoTransition();
	

	/**
	 * Set reference to the case for which status transition is being done.
	 */
	public abstract void setCase(ToDoCase paramToDoCase);
	

	/**
	 * Receives the status the case held before this transition. The implementation ignores it and
	 * returns null from all three transition getters, so it supplies no transition values.
	 */
	public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	
	/**
	 * Invokes the algorithm to validate the customer class.
	 */
	public abstract void invoke();
	
}
