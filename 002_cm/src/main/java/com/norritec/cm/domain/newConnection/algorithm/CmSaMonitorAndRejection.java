/*
 * Declares the auto-transition algorithm for the SA monitor. A case is set, invoke decides the
 * next status, and the getters report that status and whether to auto-transition.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*
Description: CM SA Monitor and Rejection
*/
public interface CmSaMonitorAndRejection  extends BusinessComponent, AutoTransitionAlgorithmSpot
{

	/*
	GET/SET methods for business component.
 	*/
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	/*
	Method to be implemented in the Algorithm code.
 	*/
	public void invoke();

	/**
	 * Reads the value of the given characteristic type from the case, or an empty string when the
	 * case has none.
	 */
	public String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase);

	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String nextCaseStatus);

}
