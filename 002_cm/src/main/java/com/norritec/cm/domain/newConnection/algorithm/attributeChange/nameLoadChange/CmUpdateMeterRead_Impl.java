/*
 * Enter-status algorithm that closes the master SA of the case's account. It takes the first
 * in-service service point on that SA and the latest completed field activity of the configured
 * type on it. From that activity's steps it takes the removal meter read. It then stops that
 * service point link and the SA at the read's date and time. It calls neither startChanges nor
 * saveChanges.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

public class CmUpdateMeterRead_Impl extends CmUpdateMeterRead_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase before invoke, which takes the account from it.
	 */
	ToDoCase todoCase = null;

	/**
	 * All three transition getters return null, so this algorithm never asks for a case transition
	 * itself.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase arg0) {
		this.todoCase = arg0;

	}

	/**
	 * The original status is not used.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	public void invoke() {

		MeterRead meterRead = null;
		ServiceAgreement_Id oldMasterSA = null;
		QueryIterator queryIterator = null;

		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		// Unlike the new-account algorithm, the account comes straight from the case rather than
		// from a case characteristic.
		oldMasterSA = commonBussComp.getMasterSA(this.todoCase.getAccountId(), getMasterSA());

		if (isNull(oldMasterSA)) {
			addError(MessageRepository.requiredValues(" Master SA "));
		}

		Set set = oldMasterSA.getEntity().getServicePoints().asSet();
		Iterator iterator = set.iterator();
		ServicePoint servicePoint = null;
		ServicePoint utilitySP = null;
		ServiceAgreementServicePoint sasp = null;
		FieldActivityType_Id faType_Id = null;

		// Picks the first link whose service point is in service. If none is in service, utilitySP
		// stays null while sasp keeps the last link the iterator returned, and that link is the
		// one stopped below.
		while (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			servicePoint = sasp.getServicePoint();
			if (servicePoint.getServicePointStatus().isInService()) {
				utilitySP = servicePoint;
				break;
			}
		}

		String queryString = "from FieldActivity fa "
				+ "         where fa.servicePoint=:servicePoint "
				+ "              and fa.fieldActivityType=:fieldActivityType " + "      and fa.fieldActivityStatus=:fieldActivityStatus   ";

		Query query = createQuery(queryString);
		query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP);
		query.bindEntity("fieldActivityType",
				(SimpleKeyedBusinessEntity) new FieldActivityType_Id(getFaType().trim()).getEntity());
		query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.COMPLETED);
		query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
		query.addResult("id", "fa.id");
		// latest scheduled activity first
		query.orderBy("scheduleDateTimeStart", -1);

		// The descending order on scheduleDateTimeStart makes firstRow the completed activity
		// scheduled latest.
		QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();
		FieldActivity fa = null;
		if (!isNull(queryResultRow)) {
			FieldActivity_Id faId = (FieldActivity_Id) queryResultRow.get("id");
			fa = faId.getEntity();
			queryString = " from FieldActivityStep fas " + "\t\t\t\t\t where fas.id.fieldActivity =:fieldActivity \t";

			query = createQuery(queryString);
			query.bindEntity("fieldActivity", fa);
			queryIterator = query.iterate();
			FieldActivityStep faStep = null;
			meterRead = null;

			// There is no break here, so the last step with an SP meter history that has a removal
			// read decides the meter read, taken from that removal read.
			while (queryIterator.hasNext()) {
				faStep = (FieldActivityStep) queryIterator.next();

				if (!isNull(faStep.getSpMeterHistoryId())) {
					MeterRead_Id removalReadId = faStep.getSpMeterHistoryId().getEntity().getRemovalMeterReadId();
					if (!isNull(removalReadId)) {
						meterRead = removalReadId.getEntity();
					}
				}
			}

			// Only opened when an activity was found, so it is closed inside this branch.
			queryIterator.close();

		}

		if (isNull(meterRead)) {
			addError(MessageRepository.requiredValues(" Meter Read "));
		}

		// The link gets the removal read's timestamp as its stop time and the read as its stop
		// meter read.
		ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getDTO();
		saSp_DTO.setStopDateTime(meterRead.getReadDateTime());
		saSp_DTO.setStopMeterReadId(meterRead.getId());

		sasp.setDTO(saSp_DTO);

		ServiceAgreement_DTO sa_DTO = oldMasterSA.getEntity().getDTO();
		// The SA becomes STOPPED and gets the date part of the removal read timestamp as its end
		// date.
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		sa_DTO.setEndDate(meterRead.getReadDateTime().getDate());
		oldMasterSA.getEntity().setDTO(sa_DTO);

	}
}
