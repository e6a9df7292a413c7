/*
 * Rejects a case when its account already has more than one open case whose status belongs to the
 * configured case type. setCase must run before invoke, because the query binds the account from
 * that case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

public class CmDataCorrectionCaseRegValidation_Impl extends CmDataCorrectionCaseRegValidation_Gen
		implements EnterStatusValidationAlgorithmSpot {

	ToDoCase toDoCase = null;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStaus) {

	}

	@Override
	public void invoke() {

		// The check runs only when a case type with the trimmed configured name exists.
		if (notNull(new CaseType_Id(getCaseTypeName().trim()).getEntity())) {
			// Joins each case to its status row, matching both the case type and the status code,
			// and keeps open cases of the configured type on the case's account.
			Query caseQuery = createQuery(
					" from ToDoCase todoCase," + " CaseStatus castat " + " where todoCase.accountId=:AccId " 
							+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
							+ " and todoCase.caseCondition=:casetypeflag "
							+ " and todoCase.caseStatus.id.status = castat.id.status "
							+ " and castat.id.caseType=:caseType1");

			caseQuery.bindId("AccId", (StringId) toDoCase.getAccountId());
			caseQuery.bindId("caseType1", (StringId) new CaseType_Id(getCaseTypeName().trim()));
			caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

			// A single match passes; two or more open cases on the account add an error naming the
			// case type.
			if (caseQuery.listSize() > 1) {
				addError(MessageRepository.caseAlreadyOpenforAccount(getCaseTypeName().trim()));
			}

		}
	}
}
