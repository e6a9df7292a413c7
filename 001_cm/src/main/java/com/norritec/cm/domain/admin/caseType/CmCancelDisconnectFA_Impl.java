/*
 * On entering a case status, invoke reads the CC-NEWSA case characteristic as an SA id and loads
 * that SA. It picks the first in-service service point linked to the SA and cancels every pending
 * field activity of the six listed MMRMD types on that point, with reason OTHERS. setCase must run
 * first so the case is available, and the original status is ignored. Nothing is cancelled when
 * the characteristic is missing, the SA does not load, or no linked point is in service.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData_Impl;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCancelDisconnectFA_Impl extends CmCancelDisconnectFA_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase toDoCase = null;
	/**
	 * Set by invoke only when a matching characteristic is found.
	 */
	String newSAId = null;
	ServiceAgreement newUtilitySA = null;

	@Override
	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {

		/**
		 * Retrieve the value of DEP-OUT Characteristic
		 * Charcteristic Type - CC-NEWSA
		 * 
		 */
		for (CaseCharacteristic caseChar : this.toDoCase.getCharacteristics()) {
			// Type ids are trimmed and compared ignoring case, and the first match ends the loop.
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CC-NEWSA")) {
				newSAId = caseChar.getCharacteristicValueForeignKey1().trim();
				break;
			}
		}

		// A missing or blank characteristic value skips all of the remaining steps.
		if (!isEmptyOrNull(newSAId)) {

			newUtilitySA = new ServiceAgreement_Id(newSAId).getEntity();

			if (notNull(newUtilitySA)) {

				Set set = newUtilitySA.getServicePoints().asSet();
				Iterator iterator = set.iterator();
				ServicePoint servicePoint = null;
				ServicePoint utilitySP = null;
				ServiceAgreementServicePoint sasp = null;
				FieldActivityType_Id faType_Id = null;

				while (iterator.hasNext()) {

					sasp = (ServiceAgreementServicePoint) iterator.next();

					servicePoint = sasp.getServicePoint();

					// Only the first in-service point in the set's iteration order is used; any
					// other in-service points are left alone.
					if (servicePoint.getServicePointStatus().isInService()) {
						utilitySP = servicePoint;
						break;
					}
				}
				if (notNull(utilitySP)) {

					// Status is bound to PENDING, so activities in any other status are not
					// selected.
					String queryString = "from FieldActivity fa  where fa.servicePoint=:servicePoint  and fa.fieldActivityType in ('MMRMD','MMRMD25','MMRMD50','MMRMDHT','MMRMDUN4','MMRMDUNM') and fa.fieldActivityStatus=:fieldActivityStatus ";
					Query<FieldActivity_Id> query = createQuery(queryString);
					query.bindEntity("servicePoint", utilitySP);
					query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.PENDING);
					// Selecting fa.id makes list return FieldActivity_Id values, which are
					// resolved with getEntity before cancelling.
					query.addResult("faId", "fa.id");

					if (query.listSize() > 0) {

						List<FieldActivity_Id> fa_Id = query.list();

						for (FieldActivity_Id fa : fa_Id) {

							if (notNull(fa)) {
								// A new data object for each activity carries the OTHERS reason
								// and the activity itself into cancel.
								FieldActivityCancelProcessorData data = new FieldActivityCancelProcessorData_Impl();
								data.setCancelReason(new FieldActivityCancelReason_Id("OTHERS").getEntity());
								data.setFieldActivity(fa.getEntity());
								fa.getEntity().cancel(data);

							}
						}

					}

				}

			}
		}

	}

}
