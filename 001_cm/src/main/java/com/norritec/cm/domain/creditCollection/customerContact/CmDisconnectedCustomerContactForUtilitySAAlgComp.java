package com.norritec.cm.domain.creditCollection.customerContact;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for the case enter-status spot. The case has to be set before invoke
 * is called.
 */
public interface CmDisconnectedCustomerContactForUtilitySAAlgComp extends BusinessComponent, EnterStatusAlgorithmSpot{

	/**
	 * getShouldAutoTransition Gets the shouldAutoTransition property..
	 */
	public Bool getShouldAutoTransition();

	/**
	 * getNextCaseStatus Gets the next case status to be used in the task.
	**/
	public java.lang.String getNextCaseStatus();

	/**
	 * getNextTransCondition Gets the next transition condition that triggers the next business process.
	 */

	public java.lang.String getNextTransCondition();

	/**
	 * The case must be set before invoke, which reads its account and person.
	 */
	public void setCase(ToDoCase arg0);

	public void setCaseOriginalStatus(CaseStatus arg0);

	/**
	 * invoke Invokes this object execute the business purpose for which it is written.
	 */
	public void invoke();
}
