/*
 * Declares an auto-transition component with the same contract as the other adjustment variant:
 * setCase supplies the to-do case, invoke evaluates it, and the getters report whether to
 * transition, the transition condition and the next case status.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateAugmtAdjServiceConnCharge extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/*
	 * Method to set parent todo case
	 */
	public void setCase(ToDoCase todoCase);

	/*
	 * Method to Invoke Auto Transition Algorithm
	 */

	public void invoke();

	public Bool getShouldAutoTransition();

	public String getNextTransCondition();

	public CaseStatus getNextCaseStatus();


}
