package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @Description Interface of New Connection Case Escalation
 *              Algorithm Spot:
 *              <code>CmCreateToDoForEscalatingNCCase</code>
 */
public interface CmCreateToDoForEscalatingNCCase extends BusinessComponent,
		AutoTransitionAlgorithmSpot {

	/**
	 * Method that sets case object.
	 * 
	 * @param toDoCase
	 */
	public void setCase(ToDoCase toDoCase);

	/**
	 * Method that gets next status of new connection case.
	 */
	public CaseStatus getNextCaseStatus();

	/**
	 * Method that decides status transition.
	 */
	public Bool getShouldAutoTransition();

	/**
	 * Method that has transition condition of case.
	 */
	public String getNextTransCondition();

	/**
	 * Method execution starts.
	 */
	public void invoke();
}
