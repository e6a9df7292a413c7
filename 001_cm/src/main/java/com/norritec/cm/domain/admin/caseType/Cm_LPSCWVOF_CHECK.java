/*
 * Declares the enter-status validation contract: the case and its original status are set before
 * invoke, and getLPSCSA returns an account's LPSC agreement id.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_LPSCWVOF_CHECK extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase todoCase);

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();
	
	public String getLPSCSA(Account_Id acct);

}
