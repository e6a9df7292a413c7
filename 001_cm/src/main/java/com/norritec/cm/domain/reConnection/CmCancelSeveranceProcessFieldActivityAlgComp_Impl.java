/*
 * Runs three steps in a fixed order. It finds a severance process id stored on the case
 * characteristics and cancels that process if its template is not set to auto-cancel. It then
 * walks the account's service agreements, their service points and the pending field activities at
 * each point. A field activity is cancelled when its type carries the configured characteristic
 * with value "Y". The steps pass state through instance fields, so setCase must precede invoke.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.api.lookup.StartStopEventTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeCharacteristicType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeCharacteristicType_Id;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This algorithm cancels a severance process and field activity of an
 * account on the case transaction flow.
 */
public class CmCancelSeveranceProcessFieldActivityAlgComp_Impl extends
		CmCancelSeveranceProcessFieldActivityAlgComp_Gen implements
		EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCancelSeveranceProcessFieldActivityAlgComp_Impl.class);
	/**
	 * Set by setCase; invoke reads both the characteristics and the account from it.
	 */
	ToDoCase toDoCase;

	CaseCharacteristic caseCharacteristic;
	String charType;
	/**
	 * Holds the foreign-key value of the matching case characteristic. If several characteristics
	 * match, the one visited last in set iteration wins; if none match, it stays null.
	 */
	String sevProc_Id;
	SeveranceProcess_Id severanceProcess_Id;
	SeveranceProcess severanceProcess;

	Account account;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint servicePoint;
	FieldActivityType fieldActivityType;
	/**
	 * Built again for each field activity's type in validateParameters, and compared against that
	 * type's characteristics.
	 */
	FieldActivityTypeCharacteristicType_Id fieldActivityCharTypeId;
	FieldActivityTypeCharacteristicType fieldActivityTypeCharacteristicType;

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
	public void setCase(ToDoCase toDoCase) {

		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {

		Set sevCharSet = toDoCase.getCharacteristics().asSet();
		retrieveCaseCharacteristicsValues(sevCharSet);

		// Must follow the characteristic scan, because it reads the id that the scan stores in
		// sevProc_Id. A null id makes the call a no-op.
		cancelSeveranceProcess(sevProc_Id);
		retrieveFieldActivityForAccount();

	}

	private void retrieveCaseCharacteristicsValues(Set sevCharSet) {
		Iterator sevCharIterator = sevCharSet.iterator();
		while (sevCharIterator.hasNext()) {
			caseCharacteristic = (CaseCharacteristic) sevCharIterator.next();
			charType = (caseCharacteristic.getId().getCharacteristicType()
					.getId().getIdValue().toString()).trim();
			// The characteristic types are compared trimmed and without regard to case. The value
			// is taken from the characteristic's first foreign-key value.
			if (charType.trim().equalsIgnoreCase(getSevProcCharType().trim())) {
				sevProc_Id = caseCharacteristic
						.getCharacteristicValueForeignKey1();
			}
		}

	}

	private void cancelSeveranceProcess(String sevProc_id) {
		if (notNull(sevProc_id)) {
			severanceProcess_Id = new SeveranceProcess_Id(sevProc_id);
			if (notNull(severanceProcess_Id.getEntity())) {
				severanceProcess = severanceProcess_Id
						.getEntity();
				SeveranceProcessTemplate severanceProcessTemplate = severanceProcess
						.getSeveranceProcessTemplateId().getEntity();
				// Cancels only when the template's auto-cancel flag is false. The process is
				// cancelled with the CANCELEDBY_SYSTEM reason and Bool.TRUE as the second
				// argument; an auto-cancel process is left as it is.
				if (severanceProcessTemplate.getIsAutoCancel().isFalse()) {
					severanceProcess
							.cancel(SeveranceStatusReasonLookup.constants.CANCELEDBY_SYSTEM,
									Bool.TRUE);
					logger.info("Severance Process Cancelled");
				}
			}
		}

	}

	private void retrieveFieldActivityForAccount() {

		account = toDoCase.getAccountId().getEntity();

		Query<ServiceAgreement> saQuery = this
				.createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();

		if (notNull(saList)) {
			for (ServiceAgreement agreement : saList) {

				// A service point shared by several of the account's agreements is visited once
				// per agreement, so its pending activities are queried each time.
				Set saspSet = agreement.getServicePoints().asSet();
				Iterator spIterator = saspSet.iterator();
				while (spIterator.hasNext()) {
					serviceAgreementServicePoint = (ServiceAgreementServicePoint) spIterator
							.next();

					servicePoint = serviceAgreementServicePoint
							.getServicePoint();

					Query<FieldActivity> faQuery = this
							.createQuery(" from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityStatus=:faStatusLookUp");
					faQuery.bindEntity("servicePoint", servicePoint);
					faQuery.bindLookup("faStatusLookUp",
							FieldActivityStatusLookup.constants.PENDING);
					List<FieldActivity> faList = faQuery.list();
					for (FieldActivity fieldActivity : faList) {
						fieldActivityType = fieldActivity.getFieldActivityType();

						// Must run after fieldActivityType is set, because the characteristic id
						// it builds pairs the configured type with that field activity type.
						validateParameters();
						Set faCharSet = fieldActivityType
								.getCharacteristicTypes().asSet();
						Iterator faCharIterator = faCharSet.iterator();
						while (faCharIterator.hasNext()) {
							fieldActivityTypeCharacteristicType = (FieldActivityTypeCharacteristicType) faCharIterator
									.next();

							// Cancel only when the FA type has the configured characteristic set to "Y"
							if (notNull(fieldActivityCharTypeId)
									&& fieldActivityTypeCharacteristicType
											.getId()
											.getCharacteristicType().getId()
											.getIdValue()
											.trim()
											.equalsIgnoreCase(
													fieldActivityCharTypeId
															.getCharacteristicTypeId()
															.getIdValue()
															.trim())
									&& fieldActivityTypeCharacteristicType
											.getCharacteristicValue().trim()
											.equals("Y")) {

								fieldActivity
										.cancel(retrieveFieldActivityCancelProcessorData(fieldActivity));
								logger.info("Field Activity Cancelled");

							}

						}
					}
				}
			}
		}

	}

	/**
	 * Unlike the other parameters, the characteristic type value is not trimmed here. If it names
	 * no existing characteristic type, fieldActivityCharTypeId keeps whatever it held before.
	 */
	private void validateParameters() {

		if (notNull(getFieldActivityCharType())) {
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
					getFieldActivityCharType());
			if (notNull(characteristicType_Id.getEntity())) {
				fieldActivityCharTypeId = new FieldActivityTypeCharacteristicType_Id(
						fieldActivityType, characteristicType_Id.getEntity());

			}
		}
	}

	/**
	 * Trims the cancel reason parameter and checks that the reason exists before filling the data.
	 * If it does not exist, the data is returned with no reason and no field activity set.
	 */
	private FieldActivityCancelProcessorData retrieveFieldActivityCancelProcessorData(
			FieldActivity fieldActivity) {

		FieldActivityCancelProcessorData cancelData = FieldActivityCancelProcessorData.Factory
				.newInstance();

		FieldActivityCancelReason_Id reason_Id = new FieldActivityCancelReason_Id(
				getFaCancelReason().trim());
		if (notNull(reason_Id.getEntity())) {
			cancelData
					.setCancelReason(reason_Id
							.getEntity());
			// Dispatched field activities are also cancelled, and the external-system check is
			// skipped. The start/stop event type is set to CHANGE_START_STOP_DATE.
			cancelData.setMustCancelDispatchedFa(Bool.TRUE);
			cancelData.setMustIgnoreExternalSystemCheck(Bool.TRUE);
			cancelData
					.setStartStopEventType(StartStopEventTypeLookup.constants.CHANGE_START_STOP_DATE);
			cancelData.setFieldActivity(fieldActivity);

		}
		return cancelData;

	}
}
