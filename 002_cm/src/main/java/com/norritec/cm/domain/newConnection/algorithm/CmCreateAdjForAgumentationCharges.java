package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Enter status algorithm for a case. Its parameters name an amount characteristic, a service
 * agreement type and an adjustment type.
 */
public interface CmCreateAdjForAgumentationCharges
	extends
		BusinessComponent,
		CaseTypeEnterStatusAlgorithmSpot
{

	@Override
	String getNextCaseStatus();

	@Override
	String getNextTransCondition();

	@Override
	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	@Override
	void invoke();
}
