package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status algorithm that activates the case account's SA of the configured service type
 * if it is not active.
 */
public interface CM_SaActivationOnCaseExit extends BusinessComponent, ExitStatusAlgorithmSpot {

	/**
	 * The case whose account is searched for the SA. It must be set before invoke.
	 */
	public void setCase(ToDoCase toDoCase);

	/**
	 * The implementation ignores the next status.
	 */
	public void setNextCaseStatus(CaseStatus caseStatus);

	public void invoke();
}
