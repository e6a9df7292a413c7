/*
 * Declares an enter-status validation algorithm for cases that adds two service agreement helpers
 * to the spot's setCase, setOriginalCaseStatus and invoke.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Both extra methods take a characteristic type in addition to the account or service agreement
 * they examine; getMasterSA maps an account to one service agreement id.
 */
public interface CmValidateMtrServicePostPre extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	@Override
	public void setCase(ToDoCase caseToValidate);

	@Override
	public void setOriginalCaseStatus(CaseStatus newCaseStatus);

	@Override
	public void invoke();

	/**
	 * Return back the master SA of the given account.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accountId, CharacteristicType charType_SA);

	/**
	 * Is the given SA a valid (supported) SA Type?
	 */
	
	public Boolean isValidSAType(ServiceAgreement_Id servAgreementId, CharacteristicType charType_SA);

}
