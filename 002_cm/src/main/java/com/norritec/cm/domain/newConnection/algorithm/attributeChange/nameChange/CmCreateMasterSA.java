/*
 * Declares an exit-status case algorithm that is given a to-do case and then run through invoke.
 * Its helpers list an account's service agreements, pick the first eligible one for a
 * characteristic type, and test whether an agreement's type carries that characteristic.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public interface CmCreateMasterSA extends
		BusinessComponent,
		ExitStatusAlgorithmSpot {

	public void setCase(ToDoCase newCase);

	public void setNextCaseStatus(CaseStatus caseStatus);

	public void invoke();
	
	public List<ServiceAgreement_Id> getServiceAgreementIdList(Account_Id account_Id);
	
	/**
	 * Returns one id taken from the given list, or null when none qualifies.
	 */
	public ServiceAgreement_Id getEligibleSAId(List<ServiceAgreement_Id> saIdList, CharacteristicType saTypeChar);
	
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);

}
