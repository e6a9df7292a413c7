/*
 * Declares the enter-status algorithm that copies a case characteristic value to the case's
 * account and stores a load bill factor on the case. Besides the spot methods, it exposes three
 * helpers that the implementation chains: find the account's latest master service agreement, test
 * an agreement type for the master flag, and read that agreement's bill factor.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigDecimal;

public interface CmPostCharValToAcct extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void setCaseOriginalStatus(CaseStatus arg0);

	public void invoke();

	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId);

	public boolean isValidSAType(ServiceAgreement_Id saId);

	public BigDecimal getBillFactorValueKW(ServiceAgreement_Id serviceAgreementId);

}
