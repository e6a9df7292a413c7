/*
 * Contract for the enter-status algorithm that posts amounts onto OTS case characteristics.
 * Alongside the case-algorithm calls, it declares three lookups keyed by a service id, a service
 * agreement id with an amount string, and an account id. The target characteristic types come from
 * the soft parameters in its gen class.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

/**
 * Enter-status algorithm component that posts amounts onto OTS case characteristics.
 */
public interface CmPostAmountOnOTSCaseCharAlgoComp extends BusinessComponent,
		EnterStatusAlgorithmSpot {
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase);

	public void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus CaseStatusSpot);

	public void invoke();
	/**
	 * Returns whether something exists for the given service id value.
	 */
	public boolean getBXExist(java.lang.String serviceIdVal);
	public java.lang.String getOutstngAmnt(java.lang.String serviceAgreementIdVal, java.lang.String outstndAmnt);
	/**
	 * Takes the account id and returns a string result.
	 */
	public java.lang.String getLPSCSA(com.norritec.ccb.domain.customerinfo.account.entity.Account_Id account_IdVal);
}
