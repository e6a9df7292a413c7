/*
 * Declares an auto-transition case algorithm's contract: the case arrives through setCase and
 * invoke does the work. Getters expose the next status, transition condition and auto-transition
 * flag, alongside a status-move helper and a field activity step helper.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmproposedSaforCategory extends BusinessComponent, AutoTransitionAlgorithmSpot{

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);
	
	void invoke();

	CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String statusCode);

	void createFieldActivityStep(FieldActivity fieldActivity);
}
