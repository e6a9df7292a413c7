/*
 * Contract of an enter-status algorithm. Callers pass the case with setCase, then call invoke, and
 * the three getters report the next status, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @include .CmUpdateSBMChar
 */
public interface CmUpdateSBMChar extends BusinessComponent, EnterStatusAlgorithmSpot{
	
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void invoke();

}
