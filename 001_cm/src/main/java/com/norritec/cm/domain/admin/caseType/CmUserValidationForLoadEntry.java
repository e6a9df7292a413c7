/*
 * Business component contract for an auto-transition case algorithm: the framework hands in the
 * case through setCase, calls invoke, and may read a next status, transition condition and
 * auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUserValidationForLoadEntry extends BusinessComponent, AutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase newCase);

	public void invoke();

}
