/*
 * Declares the contract for an exit-status algorithm spot: callers pass in the case and the next
 * case status through the setters, then call invoke.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CMServiceAgreePV extends BusinessComponent, ExitStatusAlgorithmSpot {

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setNextCaseStatus(CaseStatus caseStatus);

	/**
	 * Takes no arguments, so its inputs arrive through the setters.
	 */
	public abstract void invoke();
}
