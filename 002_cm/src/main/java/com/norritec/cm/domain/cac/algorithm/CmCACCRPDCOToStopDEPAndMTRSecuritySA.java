/*
 * Declares another enter-status algorithm as a business component, repeating the spot's setCase,
 * invoke and next-status methods. It adds a check of whether a service agreement's type is valid
 * against a characteristic type. That check returns the Boolean wrapper rather than a primitive,
 * so a null result is possible by type.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACCRPDCOToStopDEPAndMTRSecuritySA extends BusinessComponent, EnterStatusAlgorithmSpot {
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase caseParm);

	void setCaseOriginalStatus(CaseStatus caseStatusParm);

	void invoke();

	Boolean isValidSAType(ServiceAgreement_Id serviceAgreement_id, CharacteristicType characteristicType);
}
