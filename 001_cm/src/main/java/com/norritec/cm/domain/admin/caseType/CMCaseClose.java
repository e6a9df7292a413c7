/*
 * Contract for an auto-transition case algorithm. Unlike the enter-status contracts,
 * getNextCaseStatus returns a CaseStatus entity rather than a String; the case is given through
 * setCase before invoke runs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMCaseClose extends BusinessComponent,
		AutoTransitionAlgorithmSpot {

	public abstract CaseStatus getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void invoke();

}
