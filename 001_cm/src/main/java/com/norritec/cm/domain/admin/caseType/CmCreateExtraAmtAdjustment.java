/*
 * Declares an enter-status algorithm for a case. The caller sets the case and its original status,
 * calls invoke, then reads back the next status, the transition condition and the auto-transition
 * flag. EXAMTWVR is a string constant shared with implementers.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*******************************************************************************************************
	 	-----------------------------------------------------------------------------
	Script Name: CmCreateExtraAmtAdjustment
*******************************************************************************************************/
public interface CmCreateExtraAmtAdjustment extends BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * As an interface field it is implicitly public static final, so callers and implementers can
	 * use it directly.
	 */
	String EXAMTWVR = "EXAMTWVR";

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();
}
