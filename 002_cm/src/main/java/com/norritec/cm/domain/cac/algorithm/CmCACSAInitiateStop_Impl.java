/*
 * When a case enters a status, this stops the account's master service agreement and records the
 * resulting pending field activity of the PDCO type on the case. invoke reads the parameters,
 * fetches the master agreement through a helper, and starts a system-generated stop dated on the
 * process date. It then calls closeOrReactivate and saves once per service point link.
 * getPDCOFAIDAndAddCharToCase then scans the field activities on the last link visited and adds
 * one case characteristic per match. The three transition getters return null, so no next status
 * is ever chosen here.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementSpFieldActivity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmCACSAInitiateStop_Impl extends CmCACSAInitiateStop_Gen implements
	EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	Account_Id account_Id;
	ServiceAgreement masterSA;
	ServiceAgreement_Id serviceAgreement_Id;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	FieldActivity_Id fieldActivity_Id;
	CharacteristicType_Id characteristicType_Id;
	/**
	 * Left holding the last link from the loop in invoke; getPDCOFAIDAndAddCharToCase reads its
	 * field activities.
	 */
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint servicePoint;
	String charType1 = null;
	String charType2 = null;
	String charType3 = null;
	String charTypeCode = null;
	/**
	 * Kept untrimmed; it is compared against a trimmed activity type ignoring case.
	 */
	String faTypePDCO = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	public String getNextCaseStatus() {
		// No next status is proposed by this algorithm.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getShouldAutoTransition
	 * ()
	 */
	public Bool getShouldAutoTransition() {
		// Returns null rather than a Bool, so no auto-transition is requested.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCase(com.norritec.ccb
	 * .domain.todo.toDoCase.ToDoCase)
	 */
	public void setCase(ToDoCase arg0) {
		// Stores the case; invoke reads its account and id.
		this.toDoCase = arg0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCaseOriginalStatus
	 * (com.norritec.ccb.domain.admin.caseType.CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#invoke()
	 */
	public void invoke() {
		this.account_Id = toDoCase.getAccountId();
		// The required-parameter checks run inside these getters before each value is trimmed.
		this.charType1 = getCharType1().trim();
		this.charType2 = getCharType2().trim();
		this.charType3 = getCharType3().trim();
		// The id value of the FA characteristic type, later used to build the new case
		// characteristic ids.
		this.charTypeCode = getCharTypeFA().getId().getIdValue().toString().trim();
		this.faTypePDCO = getFaTypePDCO();
		// With no account on the case, invoke returns before anything is stopped.
		if (notNull(this.account_Id)) {
			CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id
				= new CmCACRetrieveServicePoint_Impl();

			// Uses the helper's master-agreement lookup to find the agreement to stop.
			this.serviceAgreement_Id = retrieveServiceAgree_Id.getMasterServiceAgreementId(account_Id);
			this.masterSA = this.serviceAgreement_Id.getEntity();

		} else {
			return;
		}
		// Stops on the process date at the agreement's own premise with a system-generated reason;
		// the two flags are passed as TRUE.
		this.masterSA.initiateStop(getProcessDateTime().getDate(),
			this.masterSA.getPremiseId(), "Utility Initiated",
			StopReasonLookup.constants.SYSTEM_GENERATED, Bool.TRUE, Bool.TRUE);
		this.masterSA.closeOrReactivate(Bool.TRUE);
		// Walks the master agreement's service point links and saves once per link, leaving the
		// last link in the field.
		Set saspSet = this.masterSA.getServicePoints().asSet();
		Iterator saspIterator = saspSet.iterator();
		while (saspIterator.hasNext()) {
			this.serviceAgreementServicePoint = (ServiceAgreementServicePoint) saspIterator.next();
			this.servicePoint = this.serviceAgreementServicePoint.getServicePoint();
			saveChanges();
		}
		getPDCOFAIDAndAddCharToCase();
	}

	private void getPDCOFAIDAndAddCharToCase() {
		// Reads the field-activity links of the last service point link set in invoke.
		Set<ServiceAgreementSpFieldActivity> setsaspfa = this.serviceAgreementServicePoint
			.getServiceAgreementSpFieldActivities().asSet();
		Iterator faiter = setsaspfa.iterator();
		// Sequence numbers start at 0 and rise by one per added characteristic, so two matches get
		// 0 and 1.
		int charSeq = 0;
		while (faiter.hasNext()) {
			ServiceAgreementSpFieldActivity saspfaId = (ServiceAgreementSpFieldActivity) faiter
				.next();
			// Only pending field activities are considered.
			if (saspfaId.fetchIdFieldActivity().getFieldActivityStatus().isPending()) {
				this.fieldActivity_Id = saspfaId.fetchIdFieldActivity().getId();
				// The activity type is trimmed and matched against the parameter ignoring case.
				if (this.fieldActivity_Id.getEntity().getFieldActivityType()
					.getId().getIdValue().trim()
					.equalsIgnoreCase(this.faTypePDCO)) {

					CharacteristicType_Id characteristicType_Id
						= new CharacteristicType_Id(this.charTypeCode);
					// The characteristic id combines the FA characteristic type, this case and the
					// running sequence number.
					CaseCharacteristic_Id caseCharId = new
						CaseCharacteristic_Id(characteristicType_Id, this.toDoCase.getId(),
						BigInteger.valueOf(charSeq++));
					CaseCharacteristic_DTO caseCharacteristic_DTO = new
						CaseCharacteristic_DTO();
					caseCharacteristic_DTO.setId(caseCharId);
					// The field activity id goes into foreign-key value 1, the same slot
					// CmCACReactivateServiceAgreement_Impl reads its field activity id from.
					caseCharacteristic_DTO.setCharacteristicValueForeignKey1(this.fieldActivity_Id
						.getIdValue().toString());
					caseCharacteristic_DTO.newEntity();

				}
			}
		}
	}
}
