/*
 * Runs as a case enter-status step that ties the case's account to its latest bill revision.
 * invoke takes the account from the case passed to setCase and finds the account's newest bill
 * with status P and its newest CM_BR row. It then writes that bill id and the case id onto the
 * CM_BR row and adds the REBL_ID and BRID characteristics to the case. The next-status getters all
 * return null, and setCaseOriginalStatus keeps nothing.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmPopulateBillRevId_Impl extends CmPopulateBillRevId_Gen implements
		EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmPopulateBillRevId_Impl.class);
	ToDoCase todocase;
	Account_Id acctId = null;
	Bill_Id billId = null;
	Account account = null;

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
		this.todocase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {
		// acctId must be set first, because both lookup queries bind it.
		acctId = new Account_Id(todocase.getAccountId().getIdValue());
		account = acctId.getEntity();

		// Either id is null when its query finds no row, and it is passed on to the update and the
		// characteristic unchanged.
		String revisionBillId = getRevisionBillId();
		logger.info("Revisied Bill Id  :::: " + revisionBillId + " for account Id : " + acctId);
		String brID = getLatestBRId();
		logger.info(" Bill Revision Id is : " + brID);
		updateBR(revisionBillId, brID);
		CharacteristicType_Id revisionBillIdChar = new CharacteristicType_Id("REBL_ID");
		CharacteristicType_Id brIdChar = new CharacteristicType_Id("BRID");
		setCaseChars(revisionBillIdChar, revisionBillId);
		setCaseChars(brIdChar, brID);
	}

	/**
	 * Orders the account's P-status bills by CRE_DTTM, newest first, and takes BILL_ID from the
	 * first row only, so only the latest bill counts.
	 */
	private String getRevisionBillId() {
		String billRevisionId = null;
		PreparedStatement preparedStatement = null;
		String query = " SELECT " + "TO_CHAR(CRE_DTTM , 'dd-mm-yyyy hh:mm:ss') MAX_CRE_DTTM , BILL_ID " + "FROM " + "CI_BILL "
				+ " WHERE ACCT_ID=:acctId " + " AND BILL_STAT_FLG='P'" + "AND CRE_DTTM IS NOT NULL "
				+ "ORDER BY CRE_DTTM DESC ";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acctId.getIdValue(), "ACCT_ID");

		SQLResultRow sqlResultRow = preparedStatement.firstRow();

		if (notNull(sqlResultRow)) {
			billRevisionId = sqlResultRow.getString("BILL_ID");
		}
		return billRevisionId;
	}

	/**
	 * Same pattern as getRevisionBillId over CM_BR, ordered by CREATED_DTTM, returning the newest
	 * BR_ID for the account.
	 */
	private String getLatestBRId() {
		String latestBRId = null;
		PreparedStatement preparedStatement = null;
		String query = " SELECT " + "TO_CHAR(CREATED_DTTM , 'dd-mm-yyyy hh:mm:ss') MAX_CREATED_DTTM , BR_ID " + "FROM "
				+ "CM_BR " + " WHERE ACCT_ID=:acctId " + "AND CREATED_DTTM IS NOT NULL " + "ORDER BY CREATED_DTTM DESC ";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("acctId", acctId.getIdValue(), "ACCT_ID");

		SQLResultRow sqlResultRow = preparedStatement.firstRow();

		if (notNull(sqlResultRow)) {
			latestBRId = sqlResultRow.getString("BR_ID");
		}
		return latestBRId;
	}

	/**
	 * Sets both REVISION_BILL_ID and CASE_ID on the row keyed by brId; the statement is closed in
	 * finally whether or not the update succeeds.
	 */
	private void updateBR(String billRevisionId, String brId) {
		PreparedStatement preparedStatement = null;
		String query = "";
		// With a null brId the WHERE clause matches no row. Any failure is printed and rethrown, so
		// invoke does not go on to add the characteristics.
		try {
			query = " UPDATE CM_BR SET " + "REVISION_BILL_ID = :revisionBillId " + ",CASE_ID = :caseId"
					+ " WHERE " + "BR_ID = :brId";

			preparedStatement = createPreparedStatement(query);
			preparedStatement.bindString("revisionBillId", billRevisionId, "REVISION_BILL_ID");
			preparedStatement.bindString("caseId", todocase.getId().getIdValue(), "CASE_ID");
			preparedStatement.bindString("brId", brId, "BR_ID");
			preparedStatement.executeUpdate();
		} catch (Exception e) {
			logger.info("******************************** Update*********************************");
			e.printStackTrace();
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
	}

	/**
	 * Adds one ad hoc characteristic to the case, keyed by characteristic type, case id and a
	 * fixed key value of 10. Any failure is printed and swallowed, so invoke carries on to the
	 * next characteristic.
	 */
	@SuppressWarnings("deprecation")
	private void setCaseChars(CharacteristicType_Id characteristicType_Id, String value) {
		try {
			CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, todocase.getId(),
					new BigInteger("10"));
			CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
			caseCharDto.setId(caseCharId);
			caseCharDto.setAdhocCharacteristicValue(value);
			caseCharDto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
