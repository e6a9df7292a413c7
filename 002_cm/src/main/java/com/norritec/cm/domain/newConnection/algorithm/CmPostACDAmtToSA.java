/*
 * Contract for the ACD amount posting algorithm: a business component acting as an enter-status
 * algorithm spot. The framework passes in the case and original status, calls invoke, and then
 * reads the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostACDAmtToSA extends
        BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase p0);

	void setCaseOriginalStatus(CaseStatus p0);

	void invoke();
}
