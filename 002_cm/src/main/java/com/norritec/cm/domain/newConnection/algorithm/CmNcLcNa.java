package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Exposes invoke together with the case type enter-status spot methods, so the algorithm can be
 * used as a business component.
 */
public interface CmNcLcNa extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {

	public void invoke();

	@Override
	public String getNextCaseStatus();

	@Override
	public String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	@Override
	public void setCase(ToDoCase paramToDoCase);

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
}
