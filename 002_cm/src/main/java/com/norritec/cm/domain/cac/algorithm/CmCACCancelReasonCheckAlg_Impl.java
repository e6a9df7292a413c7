/*
 * On entering a case status, records a cancellation reason on the case as one characteristic of
 * the configured type, unless the case already carries that type. invoke loads the case, its
 * account and every soft parameter into fields. It then tries the reasons in a fixed order: an
 * open service agreement with the configured special role, a matching frozen financial transaction
 * with a negative amount, no due balance above the threshold, and finally the others value. Each
 * step runs only while cancelReason is FALSE, and includeCharValue sets it TRUE, so one invoke
 * writes at most one characteristic.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcess;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;

import java.math.BigInteger;
import java.util.List;

public class CmCACCancelReasonCheckAlg_Impl extends CmCACCancelReasonCheckAlg_Gen implements EnterStatusAlgorithmSpot {

	private ToDoCase			toDoCase;

	private ToDoCase_Id			toDoCase_Id;

	private Account_Id			account_Id;

	CharacteristicType_Id		characteristicType_Id;

	CaseCharacteristic			caseCharacteristic;

	CollectionProcess			collectionProcess;

	/**
	 * Shared by payArrangement and billRevision. Each method reassigns it and closes it in its own
	 * finally block, so the two calls must not overlap.
	 */
	PreparedStatement			prepareStatement			= null;

	String						charTypeCode				= null;

	String						charValuePayArrange			= null;

	String						charValueBillRevision		= null;

	String						charValuePaymentMade		= null;

	String						payArrangementQuery			= null;

	String						billRevisionQuery			= null;

	String						charValueOthers				= null;

	String						special_RoleFlag			= null;

	String						debt_ClassCode				= null;

	String						parentIdOne					= null;

	String						parentIdTwo					= null;

	String						parentIdThree				= null;

	String						parentIdStr					= null;

	/**
	 * Once TRUE, every later reason check in invoke is skipped.
	 */
	Bool						cancelReason				= Bool.FALSE;

	/**
	 * TRUE when the account's due sum exceeds inOutStandAmount. While it stays FALSE, the payment
	 * made reason is written.
	 */
	Bool						collectionStat				= Bool.FALSE;

	BigDecimal					inOutStandAmount			= BigDecimal.ZERO;

	BigDecimal					sumDueAmount				= BigDecimal.ZERO;

	/**
	 * Stays 0 here and is passed as the days argument of the due-sum lookup.
	 */
	int							innoOfDebtDays				= 0;

	/**
	 * All three transition getters return null, so this algorithm supplies no next status, no
	 * condition and no auto-transition flag.
	 */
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
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;
	}

	/**
	 * The original status is not used by this algorithm.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
		
	}

	@Override
	public void invoke() {

		toDoCase_Id = this.toDoCase.getId();

		account_Id = this.toDoCase.getAccountId();

		// If the case already has a characteristic of the configured charTypeCode, invoke adds
		// nothing. The reason itself is written under that same type.
		CharacteristicType_Id cancelReasonChar = new CharacteristicType_Id(getCharTypeCd().getId().getIdValue().toString().trim());

		// Threshold for the due check. Because compareTo must be greater than 0, the sum has to be
		// strictly above 1: a due sum of exactly 1 still leads to the payment made reason.
		inOutStandAmount = BigDecimal.ONE;
		// reason cancellation
		charTypeCode = getCharTypeCd().getId().getIdValue().toString().trim();

		// reason for cancellation
		charValuePayArrange = this.getPayArrangementCharValue();

		// reason for cancellation
		charValueBillRevision = this.getBillRevisionCharValue();

		// reason for cancellation
		charValuePaymentMade = this.getPaymentMadeCharValue();

		// reason for cancellation
		charValueOthers = this.getOthersCharValue();

		special_RoleFlag = this.getSpecialRoleFlag();

		debt_ClassCode = this.getDebtClassCode();

		parentIdOne = this.getParent_id_01();

		parentIdTwo = this.getParent_id_02();

		parentIdThree = this.getParent_id_03();

		// Quotes the three parent id parameters into an SQL IN list for billRevision. For example,
		// P1, P2 and P3 become 'P1', 'P2', 'P3'.
		parentIdStr = new StringBuilder().append("'").append(parentIdOne).append("', '").append(parentIdTwo).append("', '")
				.append(parentIdThree).append("'").toString();

		// Without both a case id and an account, invoke ends without adding anything.
		if (notNull(toDoCase_Id) && notNull(account_Id)) {
			String AccountId = account_Id.getIdValue();
			ListFilter cancelReasCharValue = this.toDoCase.getCharacteristics()
					.createFilter("where this.id.characteristicType = :cr");
			cancelReasCharValue.bindEntity("cr", (SimpleKeyedBusinessEntity) cancelReasonChar.getEntity());
			// Holds the first existing characteristic of the cancel reason type, if there is one.
			// The isNull check below lets the reason steps run only when there is none.
			caseCharacteristic = (CaseCharacteristic) cancelReasCharValue.firstRow();

			if (isNull(caseCharacteristic)) {

				payArrangement(AccountId, charValuePayArrange);

				if (cancelReason.isFalse()) {
					billRevision(AccountId, charValueBillRevision);
				}
				if (cancelReason.isFalse()) {

					CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
					// Sums the account's due amount, with the days argument set to innoOfDebtDays,
					// which is 0.
					sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id, innoOfDebtDays);
					// A null sum leaves collectionStat FALSE, so the payment made reason is still
					// written.
					if (notNull(sumDueAmount)) {
						// check the current outstanding balance

						if (sumDueAmount.compareTo(inOutStandAmount) > 0) {

							collectionStat = Bool.TRUE;
						}
					}

					// no outstanding balance above the threshold: treat as payment made
					if (collectionStat.isFalse()) {

						includeCharValue(charValuePaymentMade);
					}

				}
				if (cancelReason.isFalse()) {
					// Fallback: the others value is written only when no earlier reason matched.
					includeCharValue(charValueOthers);
				}

			}

		}

	}

	// #pay arrangement

	/**
	 * @param accountId
	 * @param charValuePayArrange
	 */
	private void payArrangement(String accountId, String charValuePayArrange) {

		// Looks for any service agreement of the account whose type, joined on division and type
		// code, has the configured special role flag and whose status is outside the four listed
		// codes. A single row is enough to record the pay arrangement reason.
		payArrangementQuery = new StringBuilder()
				.append(" SELECT 'X' ")
				.append("FROM CI_SA_TYPE a, (select SA_STATUS_FLG, CIS_DIVISION, SA_TYPE_CD from CI_SA  where ACCT_ID = '")
				.append(accountId).append("' ) b ").append(" where a.CIS_DIVISION = b.CIS_DIVISION ").append(" and a.SA_TYPE_CD = b.SA_TYPE_CD ")
				.append(" and a.SPECIAL_ROLE_FLG = '").append(special_RoleFlag).append("' ")
				.append(" and b.SA_STATUS_FLG NOT IN ('30', '40', '60', '70') ").toString();

		try {
			prepareStatement = createPreparedStatement(payArrangementQuery);
			prepareStatement.execute();
			List<SQLResultRow> payarrrows = prepareStatement.list();

			if (payarrrows.size() > 0) {

				includeCharValue(charValuePayArrange);

			}

		}

		catch (Exception e) {
			// a failed lookup leaves the cancel reason unset
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}

	}

	// bill revision

	/**
	 * @param accountId
	 * @param charValueBillRevision
	 */
	private void billRevision(String accountId, String charValueBillRevision) {

		// Looks for financial transactions with type flag AD on the account's agreements whose
		// type has the configured debt class and whose status is outside the two listed codes. A
		// transaction qualifies only if it is non-redundant, frozen and negative, has a parent in
		// parentIdStr, and has either no ARS date or one on or after the latest collection ARS
		// date among the account's processes with status flag 20.
		billRevisionQuery = new StringBuilder().append(" SELECT 'X' ")
				.append("FROM CI_FT FT ")
				.append("WHERE FT.SA_ID IN ")
				.append("(SELECT SA.SA_ID  FROM CI_SA SA, CI_SA_TYPE SAT ")
				.append("WHERE SA.ACCT_ID = '").append(accountId).append("' ")
				.append(" AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD ")
				.append("AND SA.CIS_DIVISION = SAT.CIS_DIVISION ")
				.append(" AND SAT.DEBT_CL_CD = '").append(debt_ClassCode).append("' ")
				.append("AND  SA.SA_STATUS_FLG NOT IN ('60', '70') ) ").append(" AND FT.FT_TYPE_FLG = 'AD' ")
				.append("AND FT.REDUNDANT_SW = 'N' AND FT.CUR_AMT < 0 ").append(" AND FT.FREEZE_SW = 'Y' ")
				.append("AND FT.PARENT_ID IN (").append(parentIdStr).append(") ").append(" AND  ( (ARS_DT IS NOT NULL AND ")
				.append("ARS_DT >= (SELECT DISTINCT (MAX(COLL_ARS_DT)) ")
				.append(" FROM CI_COLL_PROC ")
				.append(" WHERE ACCT_ID = '").append(accountId).append("' and COLL_STATUS_FLG = '20') ) ").append(" OR ARS_DT IS NULL ) ")
				.toString();

		try {
			prepareStatement = createPreparedStatement(billRevisionQuery);

			prepareStatement.execute();
			List<SQLResultRow> billrevrows = prepareStatement.list();

			if (billrevrows.size() > 0) {

				includeCharValue(charValueBillRevision);

			}

		}

		catch (Exception e) {
			// a failed lookup leaves the cancel reason unset
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}

	}

	/**
	 * @param charValue
	 */
	private void includeCharValue(final String charValue) {

		// Builds the case characteristic key from charTypeCode, the case id and sequence zero,
		// sets the given value, creates the characteristic through the DTO, and then raises
		// cancelReason.
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charTypeCode);
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, this.toDoCase.getId(), BigInteger.ZERO);
		CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
		caseCharacteristic_DTO.setId(caseCharId);
		caseCharacteristic_DTO.setCharacteristicValue(charValue);
		caseCharacteristic_DTO.newEntity();
		cancelReason = Bool.TRUE;

	}

}
