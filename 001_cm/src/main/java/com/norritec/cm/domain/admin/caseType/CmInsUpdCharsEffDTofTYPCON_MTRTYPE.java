/*
 * Declares an enter-status algorithm with the usual case hooks, plus two lookups the
 * implementation uses: a meter id from an account id string, and one service agreement id for an
 * account.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmInsUpdCharsEffDTofTYPCON_MTRTYPE extends BusinessComponent, EnterStatusAlgorithmSpot{
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase (ToDoCase newCase);
	public void setCaseOriginalStatus (CaseStatus newCaseStatus);
	public void invoke();
	public String getMeterID(java.lang.String acctId);
	/**
	 * Returns a single id rather than a list; the implementation returns an empty string when
	 * nothing matches.
	 */
	public String getsaIdList(Account acctId);
}
