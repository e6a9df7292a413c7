/*
 * Exit-status check for a case: setCase must supply the case before invoke runs. invoke finds the
 * service agreement named by the case characteristic whose type matches the configured soft
 * parameter. For each of that agreement's service points it looks up a field activity of the
 * listed types, adding errors when the activity is held or pending or when a start meter read is
 * missing. An inactive agreement with no start meter read found adds one more error, and a
 * completed run then adds the last-bill warning.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;

public class CmCatChangeCaseMonitor_Impl extends CmCatChangeCaseMonitor_Gen
	implements ExitStatusValidationAlgorithmSpot {
	/**
	 * Set by setCase and read by invoke, which dereferences it, so setCase has to be called first.
	 */
	ToDoCase toDoCase = null;
	ServiceAgreement newUtySA = null;
	/**
	 * Reassigned to a fresh query for each service point in invoke.
	 */
	Query q = null;

	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;
	}

	/**
	 * Left empty because the previous status plays no part in these checks.
	 */
	public void setPreviousCaseStatus(CaseStatus arg0) {

	}

	public void invoke() {
		MeterRead_Id mrId = null;

		ServiceAgreement newUtySA = null;
		// Type ids are compared after trimming and ignoring case. The first matching
		// characteristic whose foreign key resolves to an existing agreement wins and ends the
		// loop; a match that resolves to nothing is skipped without an error.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
				.equalsIgnoreCase(
					getNewSACharTypeName().getId().getIdValue().trim())) {
				if (notNull(new ServiceAgreement_Id(caseChar
					.getCharacteristicValueForeignKey1().trim()).getEntity())) {
					newUtySA = new ServiceAgreement_Id(caseChar
						.getCharacteristicValueForeignKey1().trim())
						.getEntity();
					break;
				}
			}
		}

		// With no agreement found, every service point check is skipped and only the warning below
		// is added.
		if (notNull(newUtySA)) {
			Iterator spiter = newUtySA.getServicePoints().asSet().iterator();
			while (spiter.hasNext()) {
				ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter
					.next();
				q = createQuery("from FieldActivity fa "
					+ "where fa.servicePoint=:spid "
					+ "and fa.fieldActivityType in ('MCIMT','MCIMT25','MCIMT50','MCIMTHT','MSPC') ");
				q.bindId("spid", (StringId) sasp.getServicePoint().getId());
				if (q.listSize() > 0L) {
					FieldActivity fa = (FieldActivity) q.firstRow();
					if (!(fa.getFieldActivityStatus().isHeld() || fa
						.getFieldActivityStatus().isPending())) {
						// Once an activity is neither held nor pending, every service point of the
						// agreement has its start meter read checked, not only the current one.
						// Each missing read adds its own error, and mrId keeps the value from the
						// last point visited.
						for (ServiceAgreementServicePoint saSp : newUtySA
							.getServicePoints()) {
							mrId = saSp.getDTO().getStartMeterReadId();
							if (mrId == null) {
								addError(MessageRepository
									.ncCaseExitMonitor("SP start MeterRead not found"));
							}
						}
					} else {
						addError(MessageRepository
							.ncCaseExitMonitor("Meter Installation FA Pending"));
					}

				}

			}
			// mrId is non-null only if some point had a non-held, non-pending activity and the
			// last point in that inner loop had a start read.
			if (!newUtySA.getStatus().isActive() && !notNull(mrId)) {
				addError(MessageRepository.nccaseSARequired("SA:"
					+ newUtySA.getId().getIdValue() + " is not activated"));
			}

		}

		// Added whether or not an agreement was found.
		addWarning(MessageRepository.createLastBillInfo());
	}

}
