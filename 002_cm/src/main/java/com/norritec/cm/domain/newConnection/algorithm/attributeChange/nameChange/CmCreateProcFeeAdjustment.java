package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Case type enter-status algorithm. After invoke, the framework reads the next status, the
 * transition condition and the auto-transition flag from it.
 */
public interface CmCreateProcFeeAdjustment extends
		BusinessComponent,
		CaseTypeEnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

}
