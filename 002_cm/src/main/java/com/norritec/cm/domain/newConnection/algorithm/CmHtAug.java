/*
 * Business-component contract for an auto-transition case algorithm. Unlike the enter-status
 * contracts, getNextCaseStatus returns a CaseStatus here. It also declares helpers for reading
 * case characteristic values and moving a case on.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmHtAug extends BusinessComponent,
		AutoTransitionAlgorithmSpot {
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase paramToDoCase);

	public void invoke();

	/**
	 * Reads the value of the given characteristic type from the given case.
	 */
	public String getCaseCharVal(CharacteristicType charType,ToDoCase toDoCase);

	/**
	 * Moves the given case to the named status and returns the resulting CaseStatus.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String nextStatus);
}
