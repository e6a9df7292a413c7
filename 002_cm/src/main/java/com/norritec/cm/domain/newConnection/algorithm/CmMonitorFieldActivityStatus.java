package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * @apiNote This Algorithm is used to monitor the Field Activity Status
 *          specified in the parameter and initiate
 *          the case transition accordingly.
 * 
 */

public interface CmMonitorFieldActivityStatus extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/**
	 * These are read after invoke(): the status to move to and whether to auto-transition. setCase
	 * must be called before invoke.
	 */
	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase args0);

	void invoke();
	
}
