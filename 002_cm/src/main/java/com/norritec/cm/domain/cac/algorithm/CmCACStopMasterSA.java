package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*
 * BeginDescription
 * Algorithm to find the Master Service Agreement of the case's account and stop it.
 * 
 * The algorithm finds the Master Service Agreement based on below Criteria:
 * 
 * 1.	Service agreement on the Account having Service Type E, not a sub service agreement, with Status PENDING STOP 
 *
 * The latest such Service Agreement is activated or terminated, and the removal meter read of its
 * service point is set as the stop meter read of the SA service point.
 *
 * EndDescription
 */

public interface CmCACStopMasterSA extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * CmCACStopMasterSA_Impl returns null from these three getters and does all of its work in
	 * invoke.
	 */
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Stops the master SA of the case's account. setCase must be called first, because invoke
	 * reads the account from the case.
	 */
	void invoke();
}
