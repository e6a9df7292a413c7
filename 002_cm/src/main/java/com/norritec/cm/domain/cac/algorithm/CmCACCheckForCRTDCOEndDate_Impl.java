/*
 * Auto-transitions a case once its time in a configured status exceeds the granted temporary
 * disconnection period plus extension. invoke reads both month counts from case characteristics
 * and turns them into a day count X measured from the case's creation time. It queries the case
 * log for when this open case entered the configured status, giving the days elapsed Y. When Y
 * exceeds X, it stamps the service point with a current date-time characteristic and selects the
 * configured next status. setCase must be called first.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;

import java.util.Iterator;
import java.util.List;

public class CmCACCheckForCRTDCOEndDate_Impl
		extends
			CmCACCheckForCRTDCOEndDate_Gen implements
			AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase;
	ToDoCase_Id toDoCase_Id;
	CaseStatus caseStatus;
	CaseStatus_Id caseStatus_Id;
	CaseType_Id caseTypeId;
	Account_Id account_Id;
	ServicePoint servicePoint;
	ServicePoint_Id servicePoint_Id;
	String inCaseStatus = null;
	Date billGenTimeStamp = null;
	String nextStatus = null;
	Bool returnStatus = Bool.FALSE;
	int noOfTempDiscMonths = 0;
	int extensionMonths = 0;
	int totalNoOfMonthsAfterTempDisc = 0;
	/**
	 * X is the permitted period in days and Y the days since the case entered the configured
	 * status; both are fields, so their values stay on the instance after invoke.
	 */
	int X = 0;
	int Y = 0;

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	} // End overriden method

	public String getNextTransCondition() {
		return null;
	} // End overriden method

	public Bool getShouldAutoTransition() {
		return returnStatus;
	} // End overriden method

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	} // End overriden method

	public void invoke() {

		toDoCase_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();

		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();

		inCaseStatus = getCaseStatus();

		CaseStatus_Id statusID = new CaseStatus_Id(
				toDoCase_Id.getEntity().getCaseStatus().getId()
						.getCaseTypeId(), inCaseStatus);

		// caseStatus_Id, which binds the log query's status, is assigned only when the configured
		// status exists for this case's type.
		if (notNull(statusID.getEntity())) {

			caseStatus_Id = new CaseStatus_Id((toDoCase_Id
					.getEntity()).getCaseStatus().getId().getCaseTypeId(),
					inCaseStatus);
		}

		CmCACRetrieveServicePoint_Impl retrieveServicePoint_Id = new CmCACRetrieveServicePoint_Impl();
		servicePoint_Id = retrieveServicePoint_Id.getServicePointId(account_Id);
		servicePoint = servicePoint_Id.getEntity();

		/** Retrieving No of months of Temp disc and extension months */
		ToDoCaseCharacteristics caseChars = toDoCase.getCharacteristics();

		// Values are parsed with Integer.parseInt, so a non-numeric value throws
		// NumberFormatException. If a type appears more than once, the last one iterated wins, and
		// a missing type leaves its count at 0.
		for (CaseCharacteristic caseChar : caseChars) {

			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim()
					.equalsIgnoreCase(getCharType1().getId().getIdValue())) {
				noOfTempDiscMonths = Integer.parseInt(caseChar
						.getCharacteristicValue().toString().trim());
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim()
					.equalsIgnoreCase(getCharType2().getId().getIdValue())) {
				extensionMonths = Integer.parseInt(caseChar
						.getCharacteristicValue().toString().trim());
			}
		}
		/** Calculation of time stamp from todocase creation date */
		totalNoOfMonthsAfterTempDisc = noOfTempDiscMonths + extensionMonths;
		// Example: 3 temporary disconnection months plus 1 extension month gives 4. The limit is
		// then the creation time plus four calendar months, so X is the days in those months,
		// about 120. With both counts at 0, X is 0.
		DateTime tempDiscPermittedUntil = toDoCase.getLogCreateDateTime()
				.addMonths(totalNoOfMonthsAfterTempDisc);
		X = (int) tempDiscPermittedUntil.difference(
				toDoCase.getLogCreateDateTime()).getDays();
		if (notNull(account_Id)) {

			// Finds status-transition log entries of this case into the configured status, limited
			// to open cases of the account and to the case's type, returning only each entry's log
			// date-time.
			Query queryTimeStamp = createQuery(
					" from CaseLog refCaseLog, ToDoCase todocase  where todocase.accountId=:accountId and todocase.caseCondition=:caseCondFlag  and refCaseLog.id.toDoCase=:toDoCase and refCaseLog.logType=:logType  and refCaseLog.caseStatus=:status and todocase.caseStatus.id.caseType.id=:caseTypeCd1 and refCaseLog.id.toDoCase=todocase.id ");

			queryTimeStamp.bindId("accountId", (StringId) account_Id);
			queryTimeStamp.bindLookup("caseCondFlag",
					CaseConditionLookup.constants.OPEN);
			queryTimeStamp.bindEntity("toDoCase",
					(SimpleKeyedBusinessEntity) toDoCase_Id.getEntity());
			queryTimeStamp.bindLookup("logType",
					CaseLogTypeLookup.constants.STATUS_TRANSITION);
			queryTimeStamp.bindEntity("status",
					(BusinessEntity) caseStatus_Id.getEntity());
			queryTimeStamp.bindId("caseTypeCd1", (StringId) caseTypeId);

			queryTimeStamp.addResult("logDateTime", "refCaseLog.logDateTime");

			List resultRowTimeStamp = queryTimeStamp.list();

			if (resultRowTimeStamp.size() > 0) {

				Iterator resultRowIterator = resultRowTimeStamp.iterator();

				// Each row overwrites Y with the days from that log date to today, so the last row
				// returned decides. With no rows, Y keeps its earlier value, which is 0 on a fresh
				// instance.
				while (resultRowIterator.hasNext()) {
					DateTime dt = (DateTime) resultRowIterator.next();
					billGenTimeStamp = dt.getDate();
					Y = (int) getSystemDateTime().getDate()
							.difference(billGenTimeStamp).getDays();
				}
			}
			/** Checking the condition to start auto case processing */
			if (Y > X) {
				// Reached only when Y is strictly greater than X, so a case that has spent exactly
				// X days does not transition. With X at 120, a case in the status for 121 days
				// proceeds.
				Date effectiveDate = getSystemDateTime().getDate();

				CharacteristicType_Id spCharIdCRTDCOED = new CharacteristicType_Id(
						getCharType3().getId().getIdValue());
				CharacteristicType spCharTypeCRTDCOED = spCharIdCRTDCOED
						.getEntity();

				ServicePointCharacteristic spCharCRTDCOED = (ServicePointCharacteristic) servicePoint
						.getEffectiveCharacteristic(spCharTypeCRTDCOED);

				// Without an effective characteristic of the third configured type, a new one is
				// added effective today; otherwise the existing one is overwritten. Either way the
				// value is the system date-time as text, placed in the predefined, foreign key or
				// ad hoc field according to the characteristic type.
				if (isNull(spCharCRTDCOED)) {

					ServicePointCharacteristic_DTO spCharDTO = servicePoint
							.getCharacteristics().newChildDTO();
					if (spCharTypeCRTDCOED.getCharacteristicType()
							.isPredefinedValue())
						spCharDTO.setCharacteristicValue(getSystemDateTime()
								.toString().trim());
					else if (spCharTypeCRTDCOED.getCharacteristicType()
							.isForeignKeyValue())
						spCharDTO
								.setCharacteristicValueForeignKey1(getSystemDateTime()
										.toString().trim());
					else
						spCharDTO
								.setAdhocCharacteristicValue(getSystemDateTime()
										.toString().trim());
					servicePoint.getCharacteristics().add(spCharDTO,
							spCharIdCRTDCOED, effectiveDate);
				} else {

					ServicePointCharacteristic_DTO spCharDTO = spCharCRTDCOED
							.getDTO();
					if (spCharTypeCRTDCOED.getCharacteristicType()
							.isPredefinedValue())// checking the characteristic type
						// whether pre-defined value, foreign key or
						// adhoc
						spCharDTO.setCharacteristicValue(getSystemDateTime()
								.toString().trim());
					else if (spCharTypeCRTDCOED.getCharacteristicType()
							.isForeignKeyValue())
						spCharDTO
								.setCharacteristicValueForeignKey1(getSystemDateTime()
										.toString().trim());
					else
						spCharDTO
								.setAdhocCharacteristicValue(getSystemDateTime()
										.toString().trim());
					spCharCRTDCOED
							.setDTO((DataTransferObject) spCharDTO); // Updating
				}
				// The next status is looked up within the case's own type using the trimmed
				// parameter, and returnStatus tells the framework to move the case.
				nextStatus = getNextStatus().trim();
				CaseStatus_Id caseStatusId = new CaseStatus_Id(
						new CaseType_Id(caseTypeId.getIdValue()), nextStatus);
				caseStatus = caseStatusId.getEntity();
				returnStatus = Bool.TRUE;
			}
		}
	} // invoke mthod END

} // END MAIN CLASS
