/*
 * Fills characteristics on a to-do case when it enters a status, copying values from the case's
 * premise and from the service points of the account's service agreements. invoke first looks for
 * another open UPDT_PREMCHR case on the account. It then copies premise characteristics that match
 * the capacitor and location-type parameters. Next it walks the account's agreements to the first
 * active one of service type "E" and copies voltage, metering-voltage and meter-type
 * characteristics from its service points whose source status is "C". Each copy goes through
 * setCaseCharvalue, which adds a new case characteristic, and setCase must run before invoke
 * because every step reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMRetriveSuplyMeterVoltageCapacitor_Impl extends
		CMRetriveSuplyMeterVoltageCapacitor_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set only by setCase and dereferenced by invoke, setCaseCharvalue and
	 * isCapacitorVoltCaseOpen, so it stays null and fails them if setCase was not called first.
	 */
	ToDoCase toDoCase = null;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	/**
	 * Overwritten on each service point visited in invoke, so after the loop these hold the last
	 * point seen, not a chosen one.
	 */
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint servicePoint;

	public CMRetriveSuplyMeterVoltageCapacitor_Impl() {
		super();
	}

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
	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {

		// The message names the same case type code that isCapacitorVoltCaseOpen binds in its
		// query, so it refers to the type that was counted.
		if (isCapacitorVoltCaseOpen()) {
			addError(MessageRepository.activeCaseExistOnAccount(toDoCase.getAccountId().getIdValue(),
					"UPDT_PREMCHR"));
		}
		PremiseCharacteristics premiseCharacteristics = toDoCase.getPremiseId().getEntity()
				.getCharacteristics();

		// Each premise characteristic is compared with both parameters by trimmed,
		// case-insensitive type code, and a null parameter skips its check. Two premise rows of
		// one matching type would call setCaseCharvalue twice with an identical key.
		for (PremiseCharacteristic premiseCharacteristic : premiseCharacteristics) {

			if (getCapacitor() != null) {
				if (premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase(getCapacitor().getId().getIdValue().trim())) {

					setCaseCharvalue(getCapacitor().getId(),
							premiseCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue());
				}
			}

			if (getLocationType() != null) {
				if (premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase(getLocationType().getId().getIdValue().trim())) {
					setCaseCharvalue(getLocationType().getId(),
							premiseCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue());
				}
			}
		}

		// retrieve the service agreements of the case's account
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");

		// Binding the account entity returns every agreement of the case's account, and the query
		// sets no order, so which agreement counts as first depends on the order the list comes
		// back in.
		saQry.bindEntity("acct", toDoCase.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQry.list();

		// For Supply : Retrieve Voltage Characteristic from sp_char.

		int tempCounter = 0;
		ServiceAgreement inactiveAgreement = null;
		for (ServiceAgreement agreement : saList) {
			tempCounter++;
			if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
				if (agreement.getStatus().isActive()) {

					Set spSet = agreement.getServicePoints().asSet();
					// Means the set is non-empty; an active "E" agreement with no service points
					// adds an error and ends the loop.
					if (spSet.size() >= 1) {
						for (Iterator spIterator = spSet.iterator(); spIterator.hasNext();) {
							serviceAgreementServicePoint = (ServiceAgreementServicePoint) spIterator.next();
							servicePoint = serviceAgreementServicePoint.getServicePoint();
							servicePoint.getServicePointStatus();
							String spSourceStatus = servicePoint.getServicePointSourceStatus().getLookupValue().getId()
									.getFieldValue();
							spSourceStatus = spSourceStatus.trim();
							// Only points whose trimmed source status equals "C", ignoring case,
							// supply characteristics; every other point adds a
							// requiredServicePoint error naming the agreement.
							if (spSourceStatus.equalsIgnoreCase("C")) {
								ServicePointCharacteristics spChars = servicePoint.getCharacteristics();

								for (ServicePointCharacteristic spChar : spChars) {
									if (getVoltage() != null) {
										if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
												.equalsIgnoreCase(getVoltage().getId().getIdValue().trim())) {
											setCaseCharvalue(getVoltage().getId(),
													spChar.fetchCharacteristicValue().fetchIdCharacteristicValue());
											// Moves to the next characteristic after the first
											// match, so a type configured as both voltage and
											// metering voltage is copied only as voltage.
											continue;
										}
									}
									if (getMeteringVoltage() != null) {
										if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
												.equalsIgnoreCase(getMeteringVoltage().getId().getIdValue().trim())) {
											setCaseCharvalue(getMeteringVoltage().getId(),
													spChar.fetchCharacteristicValue().fetchIdCharacteristicValue());
											continue;
										}
									}
									if (getMeterType() != null) {
										if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
												.equalsIgnoreCase(getMeterType().getId().getIdValue().trim())) {
											setCaseCharvalue(getMeterType().getId(),
													spChar.fetchCharacteristicValue().fetchIdCharacteristicValue());
											continue;
										}
									}
								}

							} else {
								addError(MessageRepository.requiredServicePoint(agreement.getId().getIdValue()));
							}
						}
						// Stops after the first active "E" agreement with service points, so later
						// agreements are never examined and the inactive check below is skipped
						// for this and any later agreement.
						break;
					}
					else {

						addError(MessageRepository.requiredServicePoint(agreement.getId().getIdValue()));

						break;
					}

				}
			}
			// Reached on the last agreement only if no earlier active "E" agreement ended the
			// loop; it names the last inactive "E" agreement seen, wherever it stands in the list.
			if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")
					&& !(agreement.getStatus().isActive())) {
				inactiveAgreement = agreement;
			}
			// Example: for [active non-"E", inactive "E"], the second pass sets inactiveAgreement
			// and 2 == size 2, so the error is added; for [inactive "E", active "E" with points],
			// the break comes first and no error is added.
			if (inactiveAgreement != null && (tempCounter == saList.size())) {
				addError(MessageRepository.inActiveServiceAgreement(inactiveAgreement.getId().getIdValue()));
			}
		}
	}

	void setCaseCharvalue(CharacteristicType_Id characteristicType_Id, String value) {

		// The key combines the characteristic type, the case id and a fixed sequence of 10, so
		// every call for one type on one case builds the same key.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(),
				BigInteger.TEN);
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharId);
		caseCharDto.setCharacteristicValue(value);
		// Stores the DTO as a new case characteristic whose value is the characteristic value id
		// read from the premise or service point.
		caseCharDto.newEntity();
	}

	// the current case is itself open, so more than one open case means another one exists
	boolean isCapacitorVoltCaseOpen() {
		boolean flag = false;
		// Matches open cases of type UPDT_PREMCHR on the account, and that includes the case being
		// processed.
		String query = "from ToDoCase tdc where tdc.accountId=:acct and tdc.caseCondition=:casCnd and  tdc.caseStatus.id.caseType.id=:casTypMv ";

		Query<ToDoCase> todoCaseQry = createQuery(query);
		todoCaseQry.bindId("acct", toDoCase.getAccountId());
		todoCaseQry.bindLookup("casCnd", CaseConditionLookup.constants.OPEN);
		todoCaseQry.bindId("casTypMv", new CaseType_Id("UPDT_PREMCHR"));
		List<ToDoCase> toDoCaseMtrDtCRList = todoCaseQry.list();
		if (toDoCaseMtrDtCRList.size() > 1) {
			flag = true;
		}
		return flag;

	}

}
