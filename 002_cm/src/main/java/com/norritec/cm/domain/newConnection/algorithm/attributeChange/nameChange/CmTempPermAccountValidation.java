/*
 * Declares an enter-status validation algorithm for a to-do case. setCase supplies the case before
 * invoke runs the checks. getAccountDetails holds the account and service agreement checks, and
 * isValidSAType tests one agreement's type against a characteristic type.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTempPermAccountValidation extends BusinessComponent,EnterStatusValidationAlgorithmSpot {

	public abstract void setCase(ToDoCase adhocCase);

	public abstract void setOriginalCaseStatus(CaseStatus originalCaseStatus);
	
	public abstract void invoke();
	
	public abstract void getAccountDetails();

	/**
	 * Returns true only when the agreement's type carries the given characteristic with the value
	 * Y.
	 */
	public abstract Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType saTypeChar);
}
