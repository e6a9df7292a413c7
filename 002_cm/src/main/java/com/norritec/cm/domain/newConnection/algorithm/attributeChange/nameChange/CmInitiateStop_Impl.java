package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

/**
 * 
 * 
 * This class is being called from algorithm spot (Base Admin > Case Type > Enter Status Algorithm Spot).
 * 
 * When the case's adjustment characteristic is "Y", it stops the account's
 * Advance Consumption Deposit Energy and Non Energy service agreements.
 * 
 */

public class CmInitiateStop_Impl extends CmInitiateStop_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Null until setCase runs; gives invoke the characteristics and gives the helper the account
	 * and premise ids.
	 */
	ToDoCase todoCase = null;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus originalStatus) {
	}

	public void invoke() {

		String adjustmentChar = null;
		String caseCharType = null;

		// Only the first characteristic whose trimmed type id matches the adjustment
		// characteristic type, ignoring case, is used; later matches are never read.
		Set caseSet = todoCase.getCharacteristics().asSet();

		Iterator caseIterator = caseSet.iterator();

		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (caseCharType.equalsIgnoreCase(getAdjustmentACD().getId().getIdValue().trim())) {
				adjustmentChar = caseCharacteristic.getCharacteristicValue().trim();
				break;
			}
		}

		if (isNull(adjustmentChar)) {
			addError(MessageRepository.requiredValues("Adjustment char"));
		}

		// The trimmed value is compared ignoring case, so "y" also starts the stop, and any other
		// value leaves both agreements untouched.
		if (adjustmentChar.equalsIgnoreCase("Y")) {
			InitiateStopServiceAgreement();

		}
	}

	private void InitiateStopServiceAgreement() {

		CmCommonBusinessComp_Impl commomBusinessComp = null;
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Each agreement is found from its trimmed SA type soft parameter together with the case's
		// account.
		ServiceAgreement_Id saTypeACDE = commomBusinessComp.getServiceAgreementId(getSaTypeACDE().trim(),
				todoCase.getAccountId());

		ServiceAgreement_Id saTypeACDNE = commomBusinessComp.getServiceAgreementId(getSaTypeACDNE().trim(),
				todoCase.getAccountId());

		if (isNull(saTypeACDE))
			addError(MessageRepository.requiredValues(" Advance Consumption Deposit Energy SA"));

		if (isNull(saTypeACDNE))
			addError(MessageRepository.requiredValues(" Advance Consumption Deposit Non Energy SA"));

		// The non-energy agreement is stopped before the energy one, both on the process date at
		// the case's premise, with customer request as the reason.
		saTypeACDNE.getEntity().initiateStop(getProcessDateTime().getDate(),
				todoCase.getPremiseId(), "Requested BY USER", StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE,
				Bool.TRUE);

		saTypeACDE.getEntity().initiateStop(getProcessDateTime().getDate(),
				todoCase.getPremiseId(), "Requested BY USER", StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE,
				Bool.TRUE);

		// After the stop is initiated, each agreement's DTO status is set to stopped and written
		// back through setDTO.
		ServiceAgreement_DTO sa_DTO = saTypeACDE.getEntity().getDTO();
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);

		saTypeACDE.getEntity().setDTO(sa_DTO);

		sa_DTO = saTypeACDNE.getEntity().getDTO();
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);

		saTypeACDNE.getEntity().setDTO(sa_DTO);

	}
}
