package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Contract for a case type auto-transition algorithm spot. It redeclares the spot's methods on a
 * business component, so the generated and implementing classes take the case, run the logic, and
 * report the next status, condition and whether to transition.
 */
public interface CmCalculateAndChkLpscleviedOrNotAutoTrnsit extends BusinessComponent, AutoTransitionAlgorithmSpot{

 	/**
	 * Set Case Entity object
 	 * @see CaseTypeAutoTransitionAlgorithmSpot#setCase(ToDoCase)
	 */
	public void setCase(ToDoCase toDoCase);

 	/**
	 * Proceed to next transition
 	 * @see CaseTypeAutoTransitionAlgorithmSpot#invoke()
	 */
	public void invoke();

 	/**
	 * Next Case Status to which case will be transition to
 	 * @see CaseTypeAutoTransitionAlgorithmSpot#getNextCaseStatus()
	 */
	public CaseStatus getNextCaseStatus();

 	/**
	 * Indicates whether to auto transition the case or not
 	 * @see CaseTypeAutoTransitionAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition();

 	/**
	 * This method retrieves the condition with which you can get to next transition
 	 * @see CaseTypeAutoTransitionAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition();
}
