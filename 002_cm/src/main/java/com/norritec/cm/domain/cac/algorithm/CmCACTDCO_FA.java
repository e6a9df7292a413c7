/*
 * Contract for a case algorithm run on entering a status. It redeclares the five case hooks
 * (result getters, case setters and invoke) and adds createFieldActivityStep.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @BusinessComponent ()
 */
public interface CmCACTDCO_FA extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void invoke();

	/**
	 * The only member beyond the five case hooks. Callers pass the FieldActivity it should act on.
	 */
	public void createFieldActivityStep(FieldActivity fa);
}
