package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Enter-status validation contract, with a per-account check.
 */
public interface Cm_VallBillCyc extends BusinessComponent,
		CaseTypeEnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	public void invoke();

	/**
	 * Returns a boxed Boolean, so callers must allow for null.
	 */
	public Boolean isErrStsEAcct(Account account);
}
