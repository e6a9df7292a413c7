/*
 * Decides whether an open to-do case should move to a new status once its notice period has run
 * out, and which status that is. setCase must be called before invoke. invoke reads the notice
 * days, extension days and condition value from the case's characteristics. It then finds when the
 * case entered the base status in its status-transition log and compares the days elapsed since
 * then with notice plus extension days. The result is kept in fields that getNextCaseStatus and
 * getShouldAutoTransition then return.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

import java.util.Iterator;
import java.util.List;

/**
 * FS Triggers transition for in period cheque bounce of Under-Notice debt cases if it meets few pre-defined conditions
 */
public class CmCACTranUnderNoticeCheqBounce_Impl extends CmCACTranUnderNoticeCheqBounce_Gen implements AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase;
	ToDoCase_Id toDoCase_Id;
	CaseStatus caseStatus;
	CaseStatus_Id caseStatus_Id;
	CaseType_Id caseTypeId;
	Account_Id account_Id;

	String inCaseStatus = null;
	/**
	 * Stays FALSE unless a condition value matches in invoke, and caseStatus stays null in that
	 * case.
	 */
	Bool returnStatus = Bool.FALSE;
	int noticePeriodDays = 0;

	int extensionDays = 0;
	String caseCharValue = null;
	int X = 0;
	int Y = 0;

	Date underNoticeTimeStamp = null;

	String nextStatus1 = null;
	String nextStatus2 = null;
	
	public CaseStatus getNextCaseStatus() {

		return caseStatus;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	public void setCase(ToDoCase toDoCase) {

		this.toDoCase = toDoCase;
	}

	public void invoke() {

		toDoCase_Id = toDoCase.getId();

		account_Id = toDoCase.getAccountId();

		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();

		inCaseStatus = getBaseCaseStatus();

		// The base status is looked up under the current case's case type, and caseStatus_Id is
		// set only when that status exists.
		if (notNull(new CaseStatus_Id(toDoCase_Id.getEntity().getCaseStatus().getId().getCaseTypeId(), inCaseStatus).getEntity())) {
			caseStatus_Id = new CaseStatus_Id(toDoCase_Id.getEntity().getCaseStatus().getId().getCaseTypeId(), inCaseStatus);

		}

		/**
		 * Extracting the case char value from toDoCase
		 */

		ToDoCaseCharacteristics caseChars = toDoCase.getCharacteristics();

		// Type ids are compared trimmed and ignoring case; if a type occurs more than once, the
		// last value wins. parseInt throws on a non-numeric day count.
		for (CaseCharacteristic caseChar : caseChars) {

			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getNoticePeriodDays().getId().getIdValue().trim())) {

				noticePeriodDays = Integer.parseInt(caseChar.getCharacteristicValue().toString().trim());
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getExtensionDays().getId().getIdValue().trim())) {

				extensionDays = Integer.parseInt(caseChar.getCharacteristicValue().toString().trim());
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getTranCondChqBnc().getId().getIdValue().trim())) {
				caseCharValue = (caseChar.getCharacteristicValue().toString().trim());
			}
		}
		// For example, 10 notice days plus 5 extension days gives X = 15.
		X = noticePeriodDays + extensionDays;

		if (notNull(account_Id)) {

			// Joins each log row to its own case and keeps only status-transition entries into the
			// base status for this open case, its account and its case type, returning each
			// entry's log time.
			Query queryTimeStamp = createQuery(" from CaseLog refCaseLog, ToDoCase todocase "
					+ " where todocase.accountId=:accountId and todocase.caseCondition=:caseCondFlag "
					+ " and refCaseLog.id.toDoCase=:toDoCase and refCaseLog.logType=:logType "
					+ " and refCaseLog.caseStatus=:status and todocase.caseStatus.id.caseType.id=:caseTypeCd1 and refCaseLog.id.toDoCase=todocase.id ");

			queryTimeStamp.bindId("accountId", account_Id);
			queryTimeStamp.bindLookup("caseCondFlag", CaseConditionLookup.constants.OPEN);
			queryTimeStamp.bindEntity("toDoCase", toDoCase_Id.getEntity());
			queryTimeStamp.bindLookup("logType", CaseLogTypeLookup.constants.STATUS_TRANSITION);
			queryTimeStamp.bindEntity("status", caseStatus_Id.getEntity());
			queryTimeStamp.bindId("caseTypeCd1", caseTypeId);
			queryTimeStamp.addResult("logDateTime", "refCaseLog.logDateTime");

			List resultRowTimeStamp = queryTimeStamp.list();

			if (resultRowTimeStamp.size() > 0) {

				Iterator resultRowIterator = resultRowTimeStamp.iterator();

				// Each row overwrites Y, so the last row in the list decides the elapsed days.
				while (resultRowIterator.hasNext()) {
					DateTime dt = (DateTime) resultRowIterator.next();
					underNoticeTimeStamp = dt.getDate();

					// Whole days from the log date to the system date; a log on the 1st checked on
					// the 17th gives 16.
					Y = (int) getSystemDateTime().getDate().difference(underNoticeTimeStamp).getDays();
				}
			}

			// The comparison is strict, so with X = 15 a case moves at Y = 16 but not at Y = 15;
			// without the condition characteristic nothing happens.
			if (Y > X && notNull(caseCharValue)) {

				// Values 1 and 3 both lead to status 1 and value 2 to status 2. The case value is
				// trimmed, and any other value leaves the case where it is.
				if (caseCharValue.equalsIgnoreCase(getTranCondCharValue1()) || caseCharValue.equalsIgnoreCase(getTranCondCharValue3())) {

					nextStatus1 = getTranCaseStatus1().trim();

					// The next status is resolved under the same case type as the case.
					CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()), nextStatus1);

					caseStatus = caseStatusId.getEntity();

					returnStatus = Bool.TRUE;

				}

				else if (caseCharValue.equalsIgnoreCase(getTranCondCharValue2())) {

					nextStatus2 = getTranCaseStatus2().trim();

					CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()), nextStatus2);

					caseStatus = caseStatusId.getEntity();

					returnStatus = Bool.TRUE;

				}
			}

		}

	}
}
