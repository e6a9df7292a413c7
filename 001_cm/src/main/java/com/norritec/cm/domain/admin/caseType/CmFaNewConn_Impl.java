package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceOperationalArea;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.Set;

/**
 * 
 * Case enter-status algorithm that creates pending Field Activities for the
 * new connection service points of the case's account.
 *
 * 
 */
public class CmFaNewConn_Impl extends CmFaNewConn_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Working values live in fields and are overwritten for each service agreement and service
	 * point, so after invoke an instance holds only the last values it processed.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	FieldActivity_Id fieldActivity_Id;
	FieldActivityType_Id faType_Id;
	OperationalArea_Id operationalArea_Id;
	FieldServiceControl_Id fieldServiceControl_Id = null;
	DispatchGroup_Id dispatchGroup_Id;
	String sa_Id;
	String saChar = new String("SA");

	String charType;

	/**
	 * This method returns null as NextCaseStatus.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * This method returns null as NextTransCondition
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * This method returns null as ShouldAutoTransition
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * This method stores the case being processed
	 */
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * This method does nothing
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/**
	 * For each electric service agreement without a special role on the case's
	 * account, this method creates a pending field activity of the configured
	 * field activity type for every service point whose sub type matches the
	 * new connection parameter
	 */
	public void invoke() {

		// setCase must run before invoke, because the case's id and account are read straight from
		// it. The field activity type is fetched once here and reused for every service point.
		faType_Id = getFA_TYPE_NC().getId();
		case_Id = toDoCase.getId();
		this.account_Id = this.toDoCase.getAccountId();
		Iterator saIterator;

		// All service agreements of the case's account are read, whatever their status; the
		// filtering happens in the loop below.
		Query query = createQuery("from ServiceAgreement sa "
				+ "where sa.account=:accountId");

		query.bindEntity("accountId", (SimpleKeyedBusinessEntity) this.account_Id
				.getEntity());

		saIterator = query.list().iterator();

		// the code inside if loop traverses all Service Agreement associated
		// with current account,
		// gets the Service Points with
		// service point sub type= <<New_Conn value>> and
		// Creates Field activity for each service point

		while (saIterator.hasNext()) {

			serviceAgreement = (ServiceAgreement) saIterator.next();

			// Only agreements whose service type code is "E" are used, compared after trimming and
			// in any letter case. Their type must also carry no special role. All other agreements
			// are passed over.
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")
					&& serviceAgreement.getServiceAgreementType()
							.getSpecialRole().isBlankLookupValue()) {

				serviceAgreement_Id = serviceAgreement.getId();

				Set spSet = serviceAgreement_Id.getEntity()
						.getServicePoints().asSet();

				// An agreement with no service points is skipped without any error.
				if (spSet.size() == 0) {
					continue;
				} else {

					Iterator spIterator = spSet.iterator();

					// the code inside while loop traverses each service
					// point of the current service agreement and creates a
					// Field Activity for the new connection ones
					while (spIterator.hasNext()) {

						sasp = (ServiceAgreementServicePoint) spIterator.next();
						// getFAId reads this field when it fills in the new activity, so it must
						// be set before that call.
						servicePoint_Id = sasp.getServicePoint().getId();
						servicePointType_Id = (servicePoint_Id
								.getEntity()).getSpType().getId();
						String subType = (servicePointType_Id
								.getEntity()).getServicePointSubType()
								.getConstantName();
						// The sub type constant name must match getNewConn() exactly, including
						// case. One activity is created per matching service point, so a point
						// linked to two qualifying agreements gets two activities.
						if (subType.equals(getNewConn())) {

							fieldActivity_Id = getFAId(servicePointType_Id,
									faType_Id, servicePoint_Id);
						}
					}

				}
			}

		}

	}

	/**
	 * private getFAId(ServicePointType_Id spType_Id, FieldActivityType_Id
	 * faType_id,ServicePoint_Id sp_Id) Method gets dispatch group associated
	 * with new service connection field activity and create a new field
	 * activity which is pending.
	 */

	private FieldActivity_Id getFAId(ServicePointType_Id spType_Id,
			FieldActivityType_Id faType_id, ServicePoint_Id sp_Id) {
		FieldActivity_DTO fieldActivity_DTO = null;

		Set opAreaSet = sp_Id.getEntity()
				.getOperationAreas().asSet();

		operationalArea_Id = getOperationalAreaId(opAreaSet, faType_id);

		// The field service control is keyed by service point type, operational area and activity
		// type. A control must exist for that combination, because its dispatch group is read
		// directly.
		fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id,
				operationalArea_Id, faType_id);

		dispatchGroup_Id = (fieldServiceControl_Id
				.getEntity()).getDispatchGroup().getId();

		fieldActivity_DTO = new FieldActivity_DTO();

		fieldActivity_DTO.setServicePointId(servicePoint_Id);
		fieldActivity_DTO.setFieldActivityTypeId(faType_id);
		fieldActivity_DTO.setCreationDateTime(getSystemDateTime());
		// The scheduled start is the current system time plus two days. For example, an activity
		// created at 09:00 on a Monday is scheduled from 09:00 on Wednesday.
		fieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime().addDays(
				2));
		fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);

		fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);

		try {
			// newEntity adds the activity. Any exception here is passed on to the caller, so no
			// id is returned for an activity that was not stored.
			fieldActivity_DTO.newEntity();
		} catch (Exception e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}

		return fieldActivity_DTO.getId();
	}

	private OperationalArea_Id getOperationalAreaId(Set opAreaSet,
			FieldActivityType_Id faTypeId) {
		Iterator oaIterator;
		// Operation areas on the service point take precedence over those of the activity type's
		// field service class.
		if (opAreaSet.size() > 0) {
			oaIterator = opAreaSet.iterator();
			while (oaIterator.hasNext()) {
				ServicePointOperationArea spOperationArea = (ServicePointOperationArea) oaIterator
						.next();
				// Each pass overwrites the result, so when there are several areas, the one
				// iterated last is returned.
				operationalArea_Id = spOperationArea.getOperationsArea()
						.getDTO().getId();
			}
		} else {

			// no operation area on the service point: fall back to the field
			// service class of the field activity type
			opAreaSet = faTypeId.getEntity()
					.getFieldServiceClass().getFieldServiceOperationalAreas()
					.asSet();
			if (opAreaSet.size() == 0) {
				addError(MessageRepository.requiredOperationArea());
			} else {

				oaIterator = opAreaSet.iterator();
				while (oaIterator.hasNext()) {
					FieldServiceOperationalArea fsOperationalArea = (FieldServiceOperationalArea) oaIterator
							.next();
					operationalArea_Id = fsOperationalArea.getId()
							.getOperationsArea().getId();
				}
			}
		}
		return operationalArea_Id;

	}
}
