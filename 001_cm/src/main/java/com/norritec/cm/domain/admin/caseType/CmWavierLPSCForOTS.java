package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *
 *Algorithm for waiving the LPSC amount of the case as an adjustment on the account's LPSC SA.
 *
 *Considerations:
 *
 *Will be attached as an enter status algorithm of a case type.
 *
 */
public interface CmWavierLPSCForOTS extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * Interface fields are implicitly public static final. The implementation declares its own
	 * constants with the same values, and those hide these.
	 */
	static String EXAMTWVR = "EXAMTWVR";
	static String LPSCWVOF = "LPSCWVOF";

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void invoke();

}
