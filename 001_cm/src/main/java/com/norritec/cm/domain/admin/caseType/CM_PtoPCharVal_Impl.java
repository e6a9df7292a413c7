/*
 * Activates a service agreement named on a case and copies another case value onto that agreement
 * and onto the case's account. invoke reads the agreement id from the case characteristic given by
 * the CaseTypeCharValue parameter and, when that agreement exists, sets its status to active. It
 * then reads the case characteristic given by CaseTypeCharValue1. If that value is not blank, it
 * is added to the agreement under the same characteristic type, dated with the process date, and
 * written to the account under the CaseTypeCharValue2 type. setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.spotBillingMachine.message.SbmMessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CM_PtoPCharVal_Impl extends
		CM_PtoPCharVal_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CM_PtoPCharVal_Impl.class);

	/**
	 * These hold the characteristic types read from the soft parameters during invoke.
	 */
	private CharacteristicType caseTypeCharValue = null;
	private CharacteristicType caseTypeCharValue1 = null;
	private CharacteristicType caseTypeCharValue2 = null;

	private ToDoCase toDoCase;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase cmCase) {
		this.toDoCase = cmCase;

	}

	public void setCaseOriginalStatus(CaseStatus originalCaseStatus) {

	}

	public void invoke() {

		CCBUtils ccbUtils = new CCBUtils();
		Account account = toDoCase.fetchAccount();

		caseTypeCharValue = getCaseTypeCharValue();// Holds Service Agreement ID
		String charValueSAId = "";

		charValueSAId = ccbUtils.getCaseCharVal(caseTypeCharValue,
				toDoCase);

		ServiceAgreement_Id saID = new ServiceAgreement_Id(charValueSAId);

		if (saID.getEntity() != null) {
			ServiceAgreement_DTO saDTO = saID.getEntity()
					.getDTO();
			// The status is set on the agreement's data transfer object, which setDTO then writes
			// back to the entity.
			saDTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
			saID.getEntity().setDTO((DataTransferObject) saDTO);
			logger.info("New SA id retrieved from case " + caseTypeCharValue
					+ " " + saID);
		} else {
			SbmMessageRepository.invalidServiceAgreement();
		}


		caseTypeCharValue1 = getCaseTypeCharValue1();
		caseTypeCharValue2 = getCaseTypeCharValue2();

		String charValueSAId1 = ccbUtils.getCaseCharVal(caseTypeCharValue1,
				toDoCase);

		if (StringUtilities.notEmptyOrBlank(charValueSAId1)) {
			ccbUtils.addServiceAgreementChar(saID.getEntity(),
					caseTypeCharValue1,
					getProcessDateTime().getDate(), charValueSAId1);

			// If the account already carries an effective value of the CaseTypeCharValue2 type,
			// that value is updated; otherwise a new characteristic is added from the process
			// date. Both paths write the same case value.
			if (account.getEffectiveCharacteristic(caseTypeCharValue2) != null) {
				ccbUtils.updateAccontCharVal(account, caseTypeCharValue2,
						charValueSAId1);
			} else
				ccbUtils.addAccountChar(account, caseTypeCharValue2,
						getProcessDateTime().getDate(), charValueSAId1);
		}
	}
}
