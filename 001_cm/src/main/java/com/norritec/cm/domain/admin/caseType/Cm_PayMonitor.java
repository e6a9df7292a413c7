/*
 * Declares an exit-status algorithm component that takes a case and its next status before invoke,
 * and exposes the last payment's date and amount as a map keyed by name.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.HashMap;

public interface Cm_PayMonitor  extends BusinessComponent, ExitStatusAlgorithmSpot{
	
	/**
	 * Set Case
	 * @param paramToDoCase
	 */
	public void setCase(ToDoCase paramToDoCase);

	/**
	 * Set Next Case Status
	 * @param paramCaseStatus
	 */
	public void setNextCaseStatus(CaseStatus paramCaseStatus);

	/**
	 * Invoke Method
	 */
	public void invoke();
	HashMap<String,Object> getLastPaymentDateandAmount();
	

}
