/*
 * Declares the enter-status algorithm contract for the cheque-dishonor SMS: the case is handed in
 * through setCase, invoke does the work, and the three getters report any status transition.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMSendSmsToChequeDishonor extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	/**
	 * SetCase method is used for pass toCase to algorithm.
	 * 
	 * @param paramToDoCase
	 */
	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	/**
	 * Runs after setCase, which supplies the case it reads.
	 */
	public void invoke();

}
