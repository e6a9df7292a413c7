/*
 * Business component contract for a case enter-status algorithm. The case and its original status
 * come in through setCase and setCaseOriginalStatus before invoke runs. The three getters then
 * report the next status, the transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCancelSeverance extends BusinessComponent, EnterStatusAlgorithmSpot
{
	@Override
	public abstract java.lang.String getNextCaseStatus();

	@Override
	public abstract java.lang.String getNextTransCondition();

	@Override
	public abstract Bool getShouldAutoTransition();

	@Override
	public abstract void setCase(ToDoCase arg1);

	@Override
	public abstract void setCaseOriginalStatus(CaseStatus arg1);

	@Override
	public abstract void invoke();
}
