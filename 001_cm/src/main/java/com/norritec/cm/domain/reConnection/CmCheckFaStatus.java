/*
 * Contract for an auto-transition algorithm on a case: the host sets the case, calls invoke, then
 * reads the next status, the transition condition and whether to auto-transition. checkFaStatus
 * reports whether the case's field activity is complete.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCheckFaStatus extends BusinessComponent,
		AutoTransitionAlgorithmSpot {

	// BEGIN INTERFACE CODE

	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void invoke();

	public Bool checkFaStatus(ToDoCase todocase);

}
