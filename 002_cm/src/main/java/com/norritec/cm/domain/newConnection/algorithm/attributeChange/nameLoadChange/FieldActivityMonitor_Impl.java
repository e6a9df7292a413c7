/*
 * Decides whether a case should auto-transition, based on the account's master electric service
 * agreement and its field activities. invoke finds the master SA and takes a service point from
 * it. It raises an error if a pending field activity of the configured type exists on that point.
 * If a completed one exists, it moves the case to the configured next state. The results are kept
 * in nextCaseStatus and returnStatus, which the getters read after invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FieldActivityMonitor_Impl extends FieldActivityMonitor_Gen
	implements AutoTransitionAlgorithmSpot {

	ToDoCase todoCase = null;
	/**
	 * Stays FALSE unless goToNextState runs, so by default no transition is requested.
	 */
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;

	@Override
	public CaseStatus getNextCaseStatus() {

		return nextCaseStatus;
	}

	/**
	 * No transition condition is ever supplied.
	 */
	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return returnStatus;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;

	}

	@Override
	public void invoke() {

		ServiceAgreement_Id oldMasterSA = null;
		// Looks for an SA with service type "E" whose SA type marks the master characteristic "Y".
		// Without one, a required-value error is raised.
		oldMasterSA = getMasterSA(todoCase.getAccountId());
		if (isNull(oldMasterSA)) {
			addError(MessageRepository.requiredValues(" Master SA "));
		}
		Set<ServiceAgreementServicePoint> set = oldMasterSA.getEntity()
			.getServicePoints().asSet();
		Iterator<ServiceAgreementServicePoint> iterator = set.iterator();
		ServicePoint servicePoint = null;
		ServicePoint utilitySP = null;
		ServiceAgreementServicePoint sasp = null;
		FieldActivityType_Id faType_Id = null;
		// Only the first service point the set iterator yields is used.
		if (iterator.hasNext()) {
			sasp = iterator.next();
			servicePoint = sasp.getServicePoint();
			utilitySP = servicePoint;
		}

		String queryString = "from " + "FieldActivity fa "
			+ " where fa.servicePoint=:servicePoint " + " and " + "fa."
			+ "fieldActivityType=:fieldActivityType" + "  and "
			+ "fa.fieldActivityStatus=:fieldActivityStatus ";

		Query query = createQuery(queryString);
		query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP); // service point
		query.bindEntity("fieldActivityType", (SimpleKeyedBusinessEntity) new FieldActivityType_Id(
			getFaType().trim()).getEntity());
		query.bindLookup("fieldActivityStatus",
			FieldActivityStatusLookup.constants.PENDING);

		QueryIterator queryIterator = query.iterate();
		// Any pending activity of the configured type on the service point is enough to raise the
		// pendingFA error; the iterator is closed first.
		if (queryIterator.hasNext()) {
			queryIterator.close();
			addError(MessageRepository.pendingFA());
		}

		queryString = "from " + "FieldActivity fa "
			+ "                where fa.servicePoint=:servicePoint "
			+ "              and " + "fa."
			+ "fieldActivityType=:fieldActivityType" + "       and fa."
			+ "fieldActivityStatus=:fieldActivityStatus   ";

		query = createQuery(queryString);
		query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP); // service point
		query.bindEntity("fieldActivityType", (SimpleKeyedBusinessEntity) new FieldActivityType_Id(
			getFaType().trim()).getEntity());
		query.bindLookup("fieldActivityStatus",
			FieldActivityStatusLookup.constants.COMPLETED);
		query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
		query.addResult("id", "fa.id");
		// A direction of -1 sorts descending, so firstRow is the completed activity with the
		// latest scheduled start.
		query.orderBy("scheduleDateTimeStart", -1);

		QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();
		FieldActivity fa = null;
		if (!isNull(queryResultRow)) {
			FieldActivity_Id faId = (FieldActivity_Id) queryResultRow.get("id");
			fa = faId.getEntity();
			// A completed activity of the configured type triggers the transition; which activity
			// it is does not change the target state.
			goToNextState(getNextState().trim());
		}
	}

	private void goToNextState(String nextState) {

		// The target status keeps the case's current case type and takes the nextState parameter
		// as the status code, so "DONE" on type "CT1" resolves to status CT1/DONE.
		nextCaseStatus = new CaseStatus_Id(todoCase.getCaseStatus()
			.fetchIdCaseType().getId(), nextState).getEntity();
		returnStatus = Bool.TRUE;

	}

	/**
	 * Walks the account's SAs from the latest start date to the earliest and returns the first one
	 * whose service type is "E" and whose SA type marks the master characteristic "Y". Returns
	 * null when none qualify; the SA's active status does not affect which SA is returned.
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId) {

		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = (saId.getEntity()
					.getServiceAgreementType().getServiceType().getId()
					.getIdValue().trim());
				// The no-argument getMasterSA is the soft-parameter accessor inherited from the
				// generated class, not this private overload.
				if ("E".equalsIgnoreCase(serviceType)
					&& isValidSAType(saId, getMasterSA())) {
					eligibleSAId = saId;
					if (eligibleSAId.getEntity().getStatus()
						.isActive()) {
						count++;
					}
					break;
				}
			}

		}
		return eligibleSAId;
	}

	/**
	 * Scans the SA type's characteristics and returns true on the first one whose type id matches
	 * charType and whose value is "Y". Both comparisons ignore case and surrounding spaces. It
	 * returns false when there is no such characteristic.
	 */
	@Override
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {

		Boolean validSA = false;
		CharacteristicType characteristicType = null;

		Set<ServiceAgreementTypeCharacteristic> serviceAgreementTypeChars = (saId
			.getEntity()).getServiceAgreementType().getCharacteristics()
			.asSet();
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = serviceAgreementTypeChars
			.iterator();

		ServiceAgreementTypeCharacteristic saTypeChar;

		while (saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr
				.next();
			characteristicType = saTypeChar.fetchIdCharacteristicType();
			if ((characteristicType.getId().getIdValue().trim())
				.equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				if (saTypeChar.getCharacteristicValue().trim()
					.equalsIgnoreCase("Y")) {
					validSA = true;
					return validSA;
				}
			}
		}
		return validSA;
	}
}
