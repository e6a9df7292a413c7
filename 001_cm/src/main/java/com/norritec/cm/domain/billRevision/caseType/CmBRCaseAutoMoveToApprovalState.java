/*
 * Declares the auto-transition contract the approval algorithm implements: setCase hands over the
 * case, invoke works out the move, and the getters then report the next status, condition and
 * whether to transition.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmBRCaseAutoMoveToApprovalState extends BusinessComponent, AutoTransitionAlgorithmSpot {

	@Override
	public CaseStatus getNextCaseStatus();

	@Override
	public java.lang.String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	@Override
	public void setCase(ToDoCase arg0);

	@Override
	public void invoke();
	
}
