/*
 * Declares the business-component contract for the OTS part-payment enter-status algorithm, with
 * setCase to be given the case before invoke runs. CmPartPaymentForOTS_Gen implements it, and
 * CmPartPaymentForOTS_Impl supplies the method bodies.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmPartPaymentForOTS extends BusinessComponent, EnterStatusAlgorithmSpot  {

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();
	
	public abstract Bool getShouldAutoTransition();
	
	public abstract void setCase(ToDoCase newCase);

    public abstract void setCaseOriginalStatus(CaseStatus originalStatus);

	public abstract void invoke();

}
