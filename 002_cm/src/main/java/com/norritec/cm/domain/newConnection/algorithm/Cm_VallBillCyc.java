/*
 * Declares an enter-status validation algorithm on a case. It takes the case and its original
 * status through setters and runs through invoke. It also answers isErrStsEAcct with a Boolean for
 * a given Account.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_VallBillCyc extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	public void invoke();

	public Boolean isErrStsEAcct(Account account);
}
