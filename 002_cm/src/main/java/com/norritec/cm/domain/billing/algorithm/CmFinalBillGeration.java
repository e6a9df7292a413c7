/*
 * Contract for an enter-status algorithm on a to-do case that builds a final bill. The case is
 * handed in through setCase before invoke runs. The caller reads the next status, transition
 * condition and auto-transition flag back afterwards. getLatestMasterSA supplies the master
 * service agreement whose service point gives the cutoff.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmFinalBillGeration extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	/** Basic algorithm invoked here. */
	public void invoke();

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase todoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	/**
	 * Picks the account's master SA; the bill's cutoff comes from that SA's latest service point.
	 */
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId);

}
