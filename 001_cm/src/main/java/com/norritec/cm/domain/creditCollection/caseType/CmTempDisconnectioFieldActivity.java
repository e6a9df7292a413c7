/*
 * Declares the enter-status algorithm contract for temporary disconnection: case setters, invoke
 * and next-status outputs, plus two hooks that add a step and characteristics to a given field
 * activity.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTempDisconnectioFieldActivity extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

	void createFieldActivityStep(FieldActivity fieldActivty);

	void createFieldActivityCharacteristics(FieldActivity fieldActivity);

}
