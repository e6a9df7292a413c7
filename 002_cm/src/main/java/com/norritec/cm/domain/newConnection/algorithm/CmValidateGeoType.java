/*
 * Defines the contract for an auto-transition algorithm on a to-do case. After setCase and invoke,
 * the caller reads whether to transition, the next status and the transition condition.
 * upDateCaseChar and moveToNextCaseStatus are additional steps available to the implementation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateGeoType extends BusinessComponent, AutoTransitionAlgorithmSpot {
	public abstract CaseStatus getNextCaseStatus();
	public abstract String getNextTransCondition();
	public abstract Bool getShouldAutoTransition();
	public abstract void setCase(ToDoCase paramToDoCase);
	public abstract void invoke();
	public abstract void upDateCaseChar();
	public abstract CaseStatus moveToNextCaseStatus(ToDoCase paramToDoCase, String paramString);
}
