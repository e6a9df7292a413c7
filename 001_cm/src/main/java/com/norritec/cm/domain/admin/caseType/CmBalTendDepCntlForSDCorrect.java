/*
 * Declares an enter-status algorithm contract. The framework supplies the case and its original
 * status, calls invoke, then reads the next status as a string, along with the auto-transition
 * flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmBalTendDepCntlForSDCorrect
	extends BusinessComponent, EnterStatusAlgorithmSpot {
	/*
	 * Current ToDoCase
	 */
	void setCase(ToDoCase todoCase);
	/*
	 * Original status of this Case
	 */
	void setCaseOriginalStatus(CaseStatus caseOriStats);
	/*
	 * Status the Case moves to next
	 */
	String getNextCaseStatus();
	
	String getNextTransCondition();
	
	Bool getShouldAutoTransition();
	
	void invoke();
}
