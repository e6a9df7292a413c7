/*
 * Decides whether a to-do case moves to a configured status, based on field activities of its
 * severance process. invoke reads the parameters, takes the service agreement and severance
 * process ids from case characteristics, then runs the creation or completion query chosen by the
 * event parameter. Any returned row resolves the next status within the case's own case type and
 * sets the auto-transition flag to TRUE. Working state sits in instance fields, so setCase must be
 * called before invoke, and the getters mean something only after it.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmTrackDisconnectionFA_Impl extends CmTrackDisconnectionFA_Gen implements AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmTrackDisconnectionFA_Impl.class);

	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	ToDoCaseCharacteristics caseCharacteristics;
	FieldActivityType_Id faType1_Id, faType2_Id;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	SeveranceProcess_Id severanceProcess_Id;
	Account account;
	Account_Id account_Id;
	ServicePoint servicePoint;
	CaseCharacteristic cc;
	/**
	 * Working values filled by invoke and its helpers; sa_Id and sevProc_Id hold the first foreign
	 * key value of the last matching case characteristic.
	 */
	String sa_Id = null, sevProc_Id = null, charType = null, saChar = null, sevChar = null, event = null;
	/**
	 * checkStatus holds the query outcome; returnStatus is what getShouldAutoTransition reports,
	 * and invoke only ever sets it to TRUE.
	 */
	Bool checkStatus, returnStatus;
	CaseStatus nextCaseStatus;
	String nextStatus;

	@Override
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return this.returnStatus;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		FieldActivityType_Id fieldActivityType_Id = null;
		List list = null;

		// The parameters must be read before the characteristic scan, because that scan compares
		// each characteristic type against saChar and sevChar.
		faType1_Id = this.getFA_TYPE1().getId();
		faType2_Id = this.getFA_TYPE2().getId();
		saChar = this.getSaCharValue();
		sevChar = this.getSevProcCharValue();
		event = this.getEvent(); // CR or CO

		this.case_Id = toDoCase.getId();

		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		retrieveCaseCharacteristicsValues(caseCharSet);

		// Ids are built only when a matching characteristic was found; otherwise
		// severanceProcess_Id keeps whatever value it already had when the query binds it.
		if (notNull(this.sa_Id))
			this.serviceAgreement_Id = new ServiceAgreement_Id(this.sa_Id);
		if (notNull(this.sevProc_Id))
			this.severanceProcess_Id = new SeveranceProcess_Id(this.sevProc_Id);

		if (notNull(this.serviceAgreement_Id)) {
			this.serviceAgreement = this.serviceAgreement_Id.getEntity();
			this.servicePoint = retrieveServicePoint(this.serviceAgreement);
		}

		// The event is trimmed and compared ignoring case, so " co " selects completion; CR counts
		// flagged field activities in any status, CO only completed ones.
		if (this.event.trim().equalsIgnoreCase("CR")) {
			list = this.retrieveCreationList(this.severanceProcess_Id, fieldActivityType_Id);
			this.checkStatus = this.retrieveCount(list);
		} else if (this.event.trim().equalsIgnoreCase("CO")) {
			list = this.retrieveCompletionList(this.severanceProcess_Id, fieldActivityType_Id);
			this.checkStatus = this.retrieveCount(list);
		}

		// Example: a completion query returning two rows gives TRUE, so the case is routed to
		// nextStatus; zero rows give FALSE, and no next status is set.
		if (this.checkStatus.isTrue()) {
			this.nextStatus = getNextStatus();
			// The status id pairs the case type of the case's current status with the configured
			// status code, so the target status must exist in that same case type.
			this.nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), this.nextStatus)
					.getEntity();
			this.returnStatus = Bool.TRUE;
		}
	}

	/**
	 * The trimmed type code of each characteristic is compared, ignoring case, with both
	 * parameters. When several characteristics match, the last one iterated wins, and a single
	 * characteristic fills both ids if the two parameters name the same type.
	 */
	private void retrieveCaseCharacteristicsValues(Set caseChar) {
		Iterator saIterator = caseChar.iterator();

		while (saIterator.hasNext()) {
			this.cc = (CaseCharacteristic) saIterator.next();
			this.charType = cc.getId().getCharacteristicType().getId().getIdValue().toString().trim();
			if (this.charType.equalsIgnoreCase(this.saChar))
				this.sa_Id = cc.getCharacteristicValueForeignKey1();
			if (this.charType.equalsIgnoreCase(this.sevChar)) {
				this.sevProc_Id = cc.getCharacteristicValueForeignKey1();
				System.out.println();
			}
		}

	}

	/**
	 * Lists every service agreement on the account and keeps those whose service type code is E
	 * and where either that agreement is not canceled or the passed agreement is not closed.
	 * Returns the service point iterated last, or null when none qualify.
	 */
	private ServicePoint retrieveServicePoint(ServiceAgreement agreement) {

		ServicePoint sp = null;
		if (notNull(agreement))
			account = serviceAgreement.getAccount();

		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		for (ServiceAgreement sa : saList) {
			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")
					&& (!sa.getStatus().isCanceled() || !agreement.getStatus().isClosed())) {
				Set<ServiceAgreementServicePoint> saspSet = sa.getServicePoints().asSet();
				for (ServiceAgreementServicePoint sasp : saspSet) {
					sp = sasp.getServicePoint();
				}
			}

		}
		return sp;

	}

	/**
	 * Fetches the process's severance event field activities whose field activity carries a
	 * TDFAFLAG characteristic.
	 */
	private List retrieveCreationList(SeveranceProcess_Id sevPro, FieldActivityType_Id faType) {

		logger.info("Inside Creation");

		List createList = null;
		Query sevQuery = createQuery(
				" from SeveranceEventFieldActivity sefa where sefa.id.severanceEvent.id.severanceProcess=:sevProcId "
						+ " and sefa.id.fieldActivity in(select fa.id from FieldActivity fa,FieldActivityCharacteristic fachar where "
						+ "fa.id=fachar.fieldActivity.id and fachar.characteristicType.id=:faCharId)");
		// The rows are limited to events of this severance process; the characteristic type is
		// fixed as TDFAFLAG rather than taken from a parameter.
		sevQuery.bindId("sevProcId", sevPro);
		sevQuery.bindId("faCharId", new CharacteristicType_Id("TDFAFLAG"));
		createList = sevQuery.list();
		System.out.println();
		return createList;
	}

	/**
	 * Like the creation query, but only completed field activities count.
	 */
	private List retrieveCompletionList(SeveranceProcess_Id sevPro, FieldActivityType_Id faType) {

		logger.info("Inside Completion");

		List createList = null;
		Query sevQuery = createQuery(
				" from SeveranceEventFieldActivity sefa where sefa.id.severanceEvent.id.severanceProcess=:sevProcId "
						+ " and sefa.id.fieldActivity in(select fa.id from FieldActivity fa,FieldActivityCharacteristic fachar where "
						+ "fa.fieldActivityStatus=:lookUpStatus and fa.id=fachar.id.fieldActivity.id "
						+ "and fachar.id.characteristicType.id=:faCharId) ");
		sevQuery.bindId("sevProcId", sevPro);
		sevQuery.bindLookup("lookUpStatus", FieldActivityStatusLookup.constants.COMPLETED);
		sevQuery.bindId("faCharId", new CharacteristicType_Id("TDFAFLAG"));
		createList = sevQuery.list();
		// This runs the query a second time only to print its size; the list that is returned
		// comes from the first run.
		System.out.println(sevQuery.list().size());
		return createList;
	}

	/**
	 * Reduces a query result to a flag: TRUE for a non-null list with at least one element, FALSE
	 * for null or empty; an exception during the check is printed and leaves FALSE.
	 */
	private Bool retrieveCount(List list) {
		Bool status = Bool.FALSE;

		try {
			if (notNull(list)) {
				if (list.size() > 0)
					status = Bool.TRUE;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}
}
