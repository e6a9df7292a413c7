/*
 * Business-component contract for the meter-security enter-status algorithm. It exposes the
 * case-flow callbacks and invoke, which the framework calls after setCase supplies the case.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostMeterSecurityAmtToSA extends BusinessComponent,EnterStatusAlgorithmSpot {
	public abstract String getNextCaseStatus();
	public abstract String getNextTransCondition();
	public abstract Bool getShouldAutoTransition();
	public abstract void setCase(ToDoCase todoCase);
	public abstract void setCaseOriginalStatus(CaseStatus caseStatus );
	public abstract void invoke();
	
}
