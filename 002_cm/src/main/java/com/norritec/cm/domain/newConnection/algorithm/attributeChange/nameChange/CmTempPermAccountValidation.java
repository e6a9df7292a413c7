package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

/**
 * Validation run when a case enters a status. setCase must come before invoke, which checks the
 * case's account and reports failures through addError.
 */
public interface CmTempPermAccountValidation extends BusinessComponent,CaseTypeEnterStatusValidationAlgorithmSpot {

	public abstract void setCase(ToDoCase adhocCase);

	public abstract void setOriginalCaseStatus(CaseStatus originalCaseStatus);
	
	public abstract void invoke();
	
	public abstract void getAccountDetails();

	public abstract Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType saTypeChar);
}
