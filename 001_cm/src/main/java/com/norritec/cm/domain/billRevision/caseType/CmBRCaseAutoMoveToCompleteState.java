/*
 * Declares the auto-transition contract for moving a bill revision case to its completed status:
 * setCase supplies the case, invoke does the work, and the getters report the resulting status and
 * transition flag.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmBRCaseAutoMoveToCompleteState extends BusinessComponent, AutoTransitionAlgorithmSpot{
	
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
