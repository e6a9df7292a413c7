/*
 * Declares an enter-status validation case algorithm: the spot's setCase, setOriginalCaseStatus
 * and invoke, plus isMetered, which answers for an account as a Bool.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateMtrSaType extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	
	public abstract void setCase(ToDoCase todoCase);
	public abstract void setOriginalCaseStatus(CaseStatus originalCaseStatus);
	public abstract void invoke();
	public abstract Bool isMetered(Account_Id accountId);

}
