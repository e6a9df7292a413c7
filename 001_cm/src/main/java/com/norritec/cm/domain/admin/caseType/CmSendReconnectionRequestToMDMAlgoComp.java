package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * RCDC Smart Meter customers 
 * 
 * This cs algorithm is invoked while exiting a status of the
 *          Reconnection case
 **/
public interface CmSendReconnectionRequestToMDMAlgoComp extends BusinessComponent, ExitStatusAlgorithmSpot {

	/**
	 * Must be called before invoke, which reads the account and status from this case.
	 */
	public void setCase(ToDoCase toDoCase);

	/**
	 * The implementation here ignores the value.
	 */
	public void setNextCaseStatus(CaseStatus caseStatus);

	public void invoke();

}
