/*
 * Enter-status algorithm that, for each active type-"E" service agreement on the case's account,
 * creates a severance process from the configured template with one pending event, then links the
 * case to that process through a new case characteristic. invoke drives the work and calls
 * createSeveranceProcess, which leaves the new process id in a field that createCaseCharValue then
 * reads; flag carries the next characteristic sequence across agreements in one run. Type-"E"
 * agreements that are not active add an error instead. setCase must run before invoke; the three
 * getters return null.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.SeveranceEventStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType_Id;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

public class CmCreateReConnSeveranceProcess_Impl extends CmCreateReConnSeveranceProcess_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCreateReConnSeveranceProcess_Impl.class);

	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	ToDoCaseCharacteristics caseCharacteristics;
	CaseCharacteristic cc;
	Account_Id account_Id;
	ServiceAgreement_Id serviceAgreement_Id;
	SeveranceProcessTemplate_Id sevProcTemp_Id;
	SeveranceProcess_Id severanceProcess_Id;
	SeveranceProcess severanceProcess = null;
	String sevChar = null;
	/**
	 * Next case-characteristic sequence, seeded in invoke and raised after each characteristic id
	 * is built.
	 */
	int flag = 0;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	public void invoke() {
		this.sevChar = getSevProcCharType();
		// Seed example: a case with 3 characteristics and two active type-"E" agreements gets
		// sequences 3 and 4.
		this.flag = toDoCase.getCharacteristics().asSet().size();
		this.case_Id = toDoCase.getId();
		this.account_Id = toDoCase.getAccountId();
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:acc");
		saQuery.bindEntity("acc", this.account_Id.getEntity());
		List<ServiceAgreement> saList = saQuery.list();
		for (ServiceAgreement sa : saList) {

			if (sa.getServiceAgreementType().getServiceType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("E")) {
				// Only isActive is tested here, while the reconnection status check also accepts
				// isReactivated.
				if(sa.getStatus().isActive()){
					serviceAgreement_Id = sa.getId();
					createSeveranceProcess(serviceAgreement_Id);
					// A null id means no process was built for this agreement, so no
					// characteristic is written.
					if (severanceProcess_Id != null)
						createCaseCharValue(severanceProcess_Id);
				}else
					addError(MessageRepository.inActiveServiceAgreement(sa.getId().getIdValue()));
			}
		}
	}
											
	private void createSeveranceProcess(ServiceAgreement_Id sa_Id) {
		sevProcTemp_Id = getSevProcTemp().getId();
		SeveranceProcess_DTO sevProcDto = new SeveranceProcess_DTO();
		// Currency "INR" is looked up by id; if it does not exist the process is built without a
		// currency and only a log line records it.
		Currency crr = new Currency_Id("INR").getEntity();
		if (notNull(crr)) {
			sevProcDto.setCurrencyId(crr.getId());
		} else
			logger.info("Invalid Currency Code");

		sevProcDto.setServiceAgreementId(sa_Id);

		sevProcDto.setSeveranceStatus(SeveranceStatusLookup.constants.ACTIVE);

		sevProcDto
				.setSeveranceStatusReason(SeveranceStatusReasonLookup.constants.EVENTS_PENDING);

		sevProcDto.setSeveranceProcessTemplateId(sevProcTemp_Id);

		sevProcDto.setTriggerBusinessProcess(Bool.FALSE);

		sevProcDto.setCreationDateTime(this.getSystemDateTime());

		// Clearing both fields first keeps a previous agreement's process from being linked when
		// this build yields nothing.
		severanceProcess = null;
		severanceProcess_Id = null;
		try {
			severanceProcess = sevProcDto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions are printed and rethrown, so invoke stops and no characteristic is
			// written for this agreement.
			throw e;
		}

		if (notNull(severanceProcess)) {
			System.out.println();
			SeveranceEvent_DTO sevEvtDto = new SeveranceEvent_DTO();

			sevEvtDto
					.setSeveranceEventTypeId(new SeveranceEventType_Id(this
							.getSeveranceEventType().getId().getIdValue()));

			sevEvtDto
					.setSeveranceEventStatus(SeveranceEventStatusLookup.constants.PENDING);

			sevEvtDto.setDependOnOtherEvents(Bool.FALSE);

			sevEvtDto.setTriggerDate(this.getSystemDateTime().getDate());

			sevEvtDto.setDaysAfterPreviousResponse(BigInteger.ZERO);

			sevEvtDto.setTriggerBusinessProcess(Bool.FALSE);

			try {
				// BigInteger.probablePrime(2, ...) returns a 2-bit prime, so the event sequence
				// passed here is 2 or 3, chosen at random.
				severanceProcess.getSeveranceEvents().add(sevEvtDto,
						BigInteger.probablePrime(2, new Random()));
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			logger.info(new StringBuilder().append("Severance Event Id: ")
					.append(sevEvtDto.getId().getEventSequence()).toString());
			// Set only after the event is added, so invoke links the case only to processes that
			// got their event.
			severanceProcess_Id = sevProcDto.getId();
		}
		System.out.println();
	}

	/**
	 * Creates one case characteristic of the configured type pointing at the given severance
	 * process id.
	 */
	private void createCaseCharValue(
			SeveranceProcess_Id severanceProcess_Id) {

		SeveranceProcess_Id sevProc_Id = severanceProcess_Id;

		// The characteristic type comes from the soft parameter read at the start of invoke.
		CharacteristicType_Id type_Id = new CharacteristicType_Id(this.sevChar);

		// Sequence starts at the case's characteristic count, so entering this status again adds new keys, and rises per
		// process in this run; the severance process id goes into foreign key value 1.
		CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(
				type_Id, this.case_Id, BigInteger.valueOf(this.flag++));

		CaseCharacteristic_DTO characteristicDto = new CaseCharacteristic_DTO();

		characteristicDto.setId(caseCharacteristic_Id);

		characteristicDto.setCharacteristicValueForeignKey1(sevProc_Id
				.getIdValue());

		try {
			// A failure to create the characteristic is printed and rethrown.
			characteristicDto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}
}
