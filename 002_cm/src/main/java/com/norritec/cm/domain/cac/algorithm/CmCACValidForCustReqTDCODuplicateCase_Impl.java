/*
 * Rejects a case when the same account already has a recent case of the same case type. invoke
 * takes the account and case type from the case given to setCase and resolves the configured
 * status code within that case type. A helper looks for a duplicate case using the configured
 * condition flag. If one is found, a query fetches the times at which that case was logged as
 * created in the configured status, and each such time newer than the configured number of days
 * adds an error.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.List;

/**
 * This algorithm will check if an account has a recent duplicate case of the same case type.
 */
public class CmCACValidForCustReqTDCODuplicateCase_Impl extends CmCACValidForCustReqTDCODuplicateCase_Gen implements
		EnterStatusValidationAlgorithmSpot {

	//Initializing variables
	ToDoCase todoCase;
	ToDoCase_Id dupCaseId;
	Account_Id account_Id = null;
	CaseType_Id caseType_Id;
	String inCaseStatus = null;
	Date duplicateCaseRegisterDate = null;
	CaseStatus_Id caseStatus_Id;

	int noOfDays = 0;

	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
	}

	public void setOriginalCaseStatus(CaseStatus caseOriginalStatus) {
	}

	public void invoke() {
		account_Id = todoCase.getAccountId();
		caseType_Id = todoCase.getId().getEntity().getCaseStatus().getId().getCaseTypeId();
		inCaseStatus = getCaseStatusCode();
		// The status code parameter is paired with the case's own case type; caseStatus_Id is set
		// only when that status exists for the type, and the query binding below reads it.
		if (notNull(new CaseStatus_Id(todoCase.getCaseStatus().getId().getCaseTypeId(), inCaseStatus).getEntity()))
			caseStatus_Id = new CaseStatus_Id(todoCase.getCaseStatus().getId().getCaseTypeId(), inCaseStatus);

		if (notNull(account_Id)) {
			CmCACRetrieveServicePoint_Impl checkDuplicateCaseExist = new CmCACRetrieveServicePoint_Impl();
			// The configured case condition flag is passed only to this lookup; the query below
			// fixes the condition to closed.
			dupCaseId = checkDuplicateCaseExist.toCheckDuplicateCase(account_Id, caseType_Id, getCaseCondFlag());
			if (notNull(dupCaseId)) {
				
				//Checking the number of days
				Query queryTimeStamp = createQuery(" from CaseLog refCaseLog, ToDoCase todocase  where todocase.accountId=:accountId and todocase.caseCondition=:caseCondFlag "
						+ " and refCaseLog.id.toDoCase=:toDoCase and refCaseLog.logType=:logType "
						+ " and refCaseLog.caseStatus=:status and todocase.caseStatus.id.caseType.id=:caseTypeCd1 "
						+ " and refCaseLog.id.toDoCase=todocase.id ");
				// The query joins case logs to cases so that only CREATED log entries of the
				// duplicate case count, and only when that case belongs to this account, is
				// closed, has the same case type, and the log carries the configured status.
				queryTimeStamp.bindId("accountId", (StringId) account_Id);
				queryTimeStamp.bindLookup("caseCondFlag", CaseConditionLookup.constants.CLOSED);
				queryTimeStamp.bindEntity("toDoCase", (SimpleKeyedBusinessEntity)  dupCaseId.getEntity());
				queryTimeStamp.bindLookup("logType", CaseLogTypeLookup.constants.CREATED);
				queryTimeStamp.bindEntity("status", caseStatus_Id.getEntity());
				queryTimeStamp.bindId("caseTypeCd1", (StringId) caseType_Id);
				queryTimeStamp.addResult("logDateTime", "refCaseLog.logDateTime");
				List resultRowTimeStamp = queryTimeStamp.list();
				if (resultRowTimeStamp.size() > 0) {
					Iterator resultRowIterator = resultRowTimeStamp.iterator();
					while (resultRowIterator.hasNext()) {
						DateTime dt = (DateTime) resultRowIterator.next();
						duplicateCaseRegisterDate = dt.getDate();
						// Days are counted from today's date difference against the creation date;
						// with numberOfDays 30, a count of 10 adds an error while 30 passes. Each
						// returned row is checked, so several rows can add several errors.
						noOfDays = (int) getSystemDateTime().getDate().difference(duplicateCaseRegisterDate).getDays();
						if (noOfDays < getNumberOfDays().intValue()) {
							addError(MessageRepository.CRTDCO_DUPCASE_NOT());
						}
					}
				}
			}
		}

	}

}
