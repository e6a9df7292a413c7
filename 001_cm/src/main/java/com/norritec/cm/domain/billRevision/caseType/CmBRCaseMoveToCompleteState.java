/*
 * Declares an enter-status algorithm contract for bill revision cases; unlike the auto-transition
 * interfaces here, getNextCaseStatus returns a status code string and setCaseOriginalStatus also
 * receives a CaseStatus.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmBRCaseMoveToCompleteState extends BusinessComponent, EnterStatusAlgorithmSpot {

	@Override
	public java.lang.String getNextCaseStatus();

	@Override
	public java.lang.String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	@Override
	public void setCase(ToDoCase arg0);

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0);

	@Override
	public void invoke();

}
