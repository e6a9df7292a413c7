/*
 * Allows a case to enter a status only when the account's open UI_DISC or UI_DIS_THEFT case is in
 * one of the configured statuses. invoke reads that case's status code and checks it against the
 * comma-separated caseStatusCd parameter. It adds an error if no such case exists or if the status
 * is not listed.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Arrays;
import java.util.List;

public class CmChkCaseStatusValidation_Impl extends CmChkCaseStatusValidation_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase toDocase;
	CaseStatus_Id caseStatusId;
	String caseStatusCd1 = null;
	String caseStatusCd2 = null;

	String accountId = null;

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDocase = paramToDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {

		accountId = toDocase.getAccountId().getIdValue().toString();

		PreparedStatement QueryforCase = createPreparedStatement(
				"select case_status_cd from ci_case where case_type_cd in ('UI_DISC','UI_DIS_THEFT')  and CASE_COND_FLG='OPEN' and acct_id=:acctId ");

		QueryforCase.bindString("acctId", accountId, "ACCT_ID");

		// Only the first returned row is used, so with several open cases of these types the row
		// the query returns first decides.
		if (QueryforCase.firstRow() != null) {

			caseStatusCd1 = QueryforCase.firstRow().getString("CASE_STATUS_CD");

		} else {

			addError(MessageRepository.caseIdNotExists("UI_DISC/UI_DIS_THEFT"));
		}
		// Entries are split on commas without trimming while the case status is trimmed. So 'A,B'
		// matches status B, but 'A, B' holds ' B' and does not.
		List<String> list = Arrays.asList(getCaseStatusCd().split(","));
		if (!list.contains(caseStatusCd1.trim())) {
			addError(MessageRepository.invalidCase("CaseStatus Case cannot proceed"));

		}

	}
}
