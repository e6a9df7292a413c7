package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Validation run when a case enters a status. The case and original status are set before invoke.
 */
public interface CmForCaseRegisterAcctBillCharValidate 
	extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	/**
	 *  
	 *  Get the current case when status is being Entered.
	 */	
	public void setCase(ToDoCase toDoCase);
	/**
	 *  
	 *  Get the origninal Case Status prior to the operation.
	 */	
	public void setOriginalCaseStatus(CaseStatus caseStatus);

	public void invoke();	
}
