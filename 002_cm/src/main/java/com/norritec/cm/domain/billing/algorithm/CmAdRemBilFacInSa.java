/*
 * Declares the contract of a case enter-status algorithm: setters for the case and its original
 * status, invoke to run it, and getters for the next status, the transition condition and the
 * auto-transition flag. It also adds two service agreement helpers that take a characteristic
 * type: one resolves an agreement for an account, the other checks an agreement's type.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAdRemBilFacInSa extends BusinessComponent, EnterStatusAlgorithmSpot {        

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void invoke();

	public ServiceAgreement_Id getMasterSA(Account_Id accountId, CharacteristicType charType);

	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);
}
