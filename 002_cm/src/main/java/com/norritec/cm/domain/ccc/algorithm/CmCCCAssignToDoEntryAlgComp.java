/*
 * Declares the enter-status algorithm contract for a component that assigns a case's To Do entries
 * to users. It restates the spot's transition getters, the two case setters and invoke, all of
 * which the implementation answers.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;

/**
 * Assigns To Do entries for a case to the matching users of the configured user groups
 */
public interface CmCCCAssignToDoEntryAlgComp  extends BusinessComponent ,EnterStatusAlgorithmSpot
{

	/**
	 * Points at the implementation's logger, so code typed against this interface logs under the
	 * implementing class's name.
	 */
	public static final Logger					logger					= CmCCCAssignToDoEntryAlgComp_Impl.logger;
	
	
	@Override
	public abstract String getNextCaseStatus();

	
	
	@Override
	public abstract String getNextTransCondition();

	
	
	@Override
	public abstract Bool getShouldAutoTransition();

	
	
	@Override
	public abstract void setCase(ToDoCase arg0);

	
	
	@Override
	public abstract void setCaseOriginalStatus(CaseStatus arg0);

	
	
	@Override
	public abstract void invoke();

}
