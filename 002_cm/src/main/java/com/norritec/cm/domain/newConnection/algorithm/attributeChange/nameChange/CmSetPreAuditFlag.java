package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Enter-status algorithm contract for a case. setCase must be called before invoke, because invoke
 * reads the case it was given.
 */
public interface CmSetPreAuditFlag extends BusinessComponent, CaseTypeEnterStatusAlgorithmSpot {
	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();

	public abstract String getNextTransCondition();

	public abstract String getNextCaseStatus();

	public abstract Bool getShouldAutoTransition();
}
