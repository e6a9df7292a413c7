package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Business component contract for the meter rent bill factor algorithm, re-declaring the case-type
 * enter-status spot methods.
 */
public interface CmPostMeterRentBillFactor extends BusinessComponent,CaseTypeEnterStatusAlgorithmSpot {
	public abstract String getNextCaseStatus();
	public abstract String getNextTransCondition();
	public abstract Bool getShouldAutoTransition();
	public abstract void setCase(ToDoCase todoCase);
	public abstract void setCaseOriginalStatus(CaseStatus caseStatus );
	public abstract void invoke();	
}
