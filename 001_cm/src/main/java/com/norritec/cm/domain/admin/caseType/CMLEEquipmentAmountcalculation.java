/*
 * Declares the contract for an exit-status case algorithm: the framework gives it the case and the
 * status it will move to, then calls invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMLEEquipmentAmountcalculation extends BusinessComponent,
		ExitStatusAlgorithmSpot {

	/**
	 * @param toDoCase
	 */
	public abstract void setCase(ToDoCase toDoCase);

	/**
	 * @param caseStatus
	 */
	public abstract void setNextCaseStatus(CaseStatus caseStatus);

	/**
	 * Invoke method
	 */
	public abstract void invoke();

}
