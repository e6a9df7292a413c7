/*
 * Declares an enter-status case algorithm. The case is handed over through setCase before invoke
 * runs, and the next-status, transition-condition and auto-transition getters report the result.
 * getOutstngAmnt returns an SA's summed amount as text, and getLPSCSA returns the account's LPSC
 * SA id.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostCharInstSchemeAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot{

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus originalStatus);

	void invoke();

	String getOutstngAmnt(
			String accountId,
			String saId);

	String getLPSCSA(
			Account_Id acct);

}
