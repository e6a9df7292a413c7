package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Validation run when a case enters a status. setCase and setOriginalCaseStatus supply the context
 * that invoke() needs, since invoke() takes no arguments. getOutStandingAmount returns nothing, so
 * any result must surface through its side effects.
 */
public interface CmOutStandingAmountDuesValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	/**
	 * Sets the case.
	 * 
	 * @param toDoCase
	 *            the new case
	 */
	void setCase(ToDoCase toDoCase);
	
	/**
	 * Sets the original case status.
	 * 
	 * @param caseStatus
	 *            the new original case status
	 */
	void setOriginalCaseStatus(CaseStatus caseStatus);

	/*
	 * (non-Java-doc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot
	 * #invoke()
	 */
	/**
	 * Invoke.
	 */
	void invoke();
	
	/**
	 * get	OutStanding Amount.
	 * 
	 * @param accountId
	 *            the account id
	 */
	void getOutStandingAmount(Account_Id accountId);
	
	
}
