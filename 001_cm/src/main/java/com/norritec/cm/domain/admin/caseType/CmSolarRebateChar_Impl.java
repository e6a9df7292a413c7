/*
 * Copies a case's solar-rebate value onto its premise as a characteristic dated from the account's
 * active electric service agreement. The case must be supplied through setCase before invoke.
 * Invoke picks the first active service agreement of service type E, takes its start date as the
 * effective date, and collects the SOLREBT and REMARK values from the case characteristics. It
 * reports an error when no such agreement or no SOLREBT value exists, then calls
 * setCaseDataToPrem. That method creates or updates the premise characteristic keyed by premise,
 * type and effective date.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmSolarRebateChar_Impl extends CmSolarRebateChar_Gen
		implements EnterStatusAlgorithmSpot {

	private ToDoCase toDoCase = null;
	private String preValue = "";
	private String adhocValue = "";
	/**
	 * This is set from the chosen agreement's start date and becomes the effective-date part of
	 * the premise characteristic key.
	 */
	private Date effectiveDtm = null;
	private ServiceAgreement utilitySA;

	@Override
	public String getNextCaseStatus() {

		return null;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase todocase) {

		this.toDoCase = todocase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		// find the active electric SA; its start date is the characteristic's effective date
		Query<ServiceAgreement> saQry= createQuery("from ServiceAgreement sa where sa.account=:acct");
		// Only service agreements belonging to the case's account are considered.
		saQry.bindEntity("acct", this.toDoCase.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQry.list();
		for(ServiceAgreement agreement : saList){
			// The service type code is trimmed and compared with E without regard to case; the
			// break keeps the first active match in list order.
			if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E") && agreement.getStatus().isActive()){
				 this.utilitySA = agreement;
				 this.effectiveDtm = utilitySA.getStartDate();
				 break;
			}
		}
		// This is also reached when the account has agreements but none is both active and of type
		// E.
		if(isNull(this.utilitySA)){
			addError(MessageRepository.serviceAgreementRequired("utilitySA"));
		}
		// Values are taken in the iteration order of the returned set, so if several SOLREBT rows
		// exist, the value kept is the one iterated last.
		Set caseCharSet = this.toDoCase.getCharacteristics().asSet();
		Iterator caseIterator = caseCharSet.iterator();
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator
					.next();
			String caseChar = caseCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();

			if (caseChar.equalsIgnoreCase("SOLREBT")) {
				// SOLREBT is read from the predefined value and REMARK from the ad hoc value; both
				// are trimmed.
				preValue = caseCharacteristic.getCharacteristicValue().trim();
			}
			if (caseChar.equalsIgnoreCase("REMARK")) {
				adhocValue = caseCharacteristic.getAdhocCharacteristicValue()
						.trim(); 
			}
		}

		// A blank rebate value is reported here, and setCaseDataToPrem then writes nothing for it.
		if (isNullOrBlank(preValue)) {
			addError(MessageRepository.invalidCharValInput());
		}

		setCaseDataToPrem(
				new CharacteristicType_Id("SOLREBT"), preValue);

	}

	/**
	 * Writes the value only when it is not blank. It goes into each field the characteristic type
	 * allows: ad hoc, foreign key and predefined are checked separately, so a type flagged for
	 * more than one kind gets the value in each.
	 */
	private void setCaseDataToPrem(CharacteristicType_Id cType,
			String charValue) {
		if (!isBlankOrNull(charValue)) {
			PremiseCharacteristic_Id premiseCharId = new PremiseCharacteristic_Id(
					this.toDoCase.getPremiseId(), cType, this.effectiveDtm);

			// When no row exists yet for this premise, type and effective date, a new one is built
			// with version 1 and created by newEntity. A second case for the same premise and the
			// same agreement start date takes the update branch instead.
			if (isNull(premiseCharId.getEntity())
					|| premiseCharId.getEntity() == null) {
				try {
					PremiseCharacteristic_DTO premChar_dto = new PremiseCharacteristic_DTO();
					premChar_dto.setId(premiseCharId);
					premChar_dto.setVersion(1L);

					if (cType.getEntity()
							.getCharacteristicType().isAdhocValue()) {
						premChar_dto.setAdhocCharacteristicValue(charValue);
					}
					if (cType.getEntity()
							.getCharacteristicType().isForeignKeyValue()) {
						premChar_dto.setCharacteristicValueForeignKey1(charValue);
					}
					if (cType.getEntity()
							.getCharacteristicType().isPredefinedValue()) {
						premChar_dto.setCharacteristicValue(charValue);
					}
					premChar_dto.newEntity();
				} catch (Exception e) {
					e.printStackTrace();
					// Unchecked exceptions pass through unchanged, and checked ones are wrapped.
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			} else {
				// For an existing row, the current DTO is fetched, the same field selection is
				// applied, and setDTO writes it back.
				try {
					PremiseCharacteristic_DTO premChar_dto = (premiseCharId
							.getEntity()).getDTO();

					if (!isNull(premiseCharId.getEntity())
							&& premiseCharId.getEntity() != null) {
						if (cType.getEntity()
								.getCharacteristicType().isAdhocValue()) {
							premChar_dto
									.setAdhocCharacteristicValue(charValue);
						}
						if (cType.getEntity()
								.getCharacteristicType().isForeignKeyValue()) {
							premChar_dto
									.setCharacteristicValueForeignKey1(charValue);
						}
						if (cType.getEntity()
								.getCharacteristicType().isPredefinedValue()) {
							premChar_dto.setCharacteristicValue(charValue);
						}
					}
					premiseCharId.getEntity()
							.setDTO(premChar_dto);
				} catch (Exception e) {
					e.printStackTrace();
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		}
	}

}
