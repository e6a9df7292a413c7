/*
 * Declares the component contract for an enter-status algorithm spot on a to-do case: setters for
 * the case and its original status, an invoke method, and getters for the auto-transition flag,
 * the next case status and the next transition condition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMRetriveSuplyMeterVoltageCapacitor extends BusinessComponent, EnterStatusAlgorithmSpot {


	void setCase(ToDoCase toDoCase);


	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);


	public void invoke() ;

	Bool getShouldAutoTransition();


	String getNextCaseStatus();


	String getNextTransCondition();

}
