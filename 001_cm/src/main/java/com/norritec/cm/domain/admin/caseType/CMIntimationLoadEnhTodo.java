/*
 * Declares the contract for an enter-status case algorithm: the framework hands it the case and
 * the status it came from, then calls invoke. It also exposes next-status and transition-condition
 * getters as strings and an auto-transition getter as a Bool.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMIntimationLoadEnhTodo extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	/**
	 * @param toDoCase 
	 */
	public abstract void setCase(ToDoCase toDoCase);

	/**
	 * @param caseStatus 
	 */
	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Invoke method
	 */
	public abstract void invoke();

}
