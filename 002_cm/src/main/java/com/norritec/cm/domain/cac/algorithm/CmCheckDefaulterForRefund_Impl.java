/*
 * Auto-transition algorithm that classifies a refund case's account as defaulter or non-defaulter.
 * totalAmountSumSa adds the total balances of the agreements for each configured SA type.
 * currentAmountSum adds the current balances of the MASTERSA agreement, the agreements sharing its
 * relation, and the LPS agreement. invoke stores the absolute total on the case, sets a Y or N
 * defaulter characteristic, and moves the case to the matching status through
 * moveToNextCaseStatus. The sums live in fields that start at zero when the instance is built.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmCheckDefaulterForRefund_Impl extends CmCheckDefaulterForRefund_Gen implements
		AutoTransitionAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmCheckDefaulterForRefund_Impl.class);

	CaseStatus caseStatus = null;
	ToDoCase toDoCase;
	String caseId = null;
	List<SQLResultRow> result = null;
	String detail = null;
	Date logDTTime = null;
	Long givenDiffDays;
	Account_Id account_Id;
	ServiceAgreement masteroldSA = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Accumulated by totalAmountSumSa with no reset, so each invoke on the same instance adds onto
	 * the previous sum.
	 */
	BigDecimal totalAmount = new BigDecimal("0");
	BigDecimal currentAmount = new BigDecimal("0");
	/**
	 * Overwritten with the master SA's current amount at the start of currentAmountSum, then
	 * increased by the related and LPS agreements.
	 */
	BigDecimal totalcurrentAmount = new BigDecimal("0");
	/**
	 * Null until invoke resolves a next status, after which it is TRUE.
	 */
	Bool autoTransitFlg;
	String offcycleBillId;
	String billId = null;
	String billCharVal = "N";
	String seqNo = "1";
	PreparedStatement preparedStatement = null;
	PreparedStatement preparedStat = null;
	PreparedStatement preparedStmt = null;
	PreparedStatement preparedStmt1 = null;
	PreparedStatement preparedStmtupdate = null;

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	public String getNextTransCondition() {
		// No transition condition is ever supplied.
		return null;
	}

	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;

	}

	public void invoke() {

		logger.info("*****Inside Invoke Start CmCheckDefaulterForRefund_Impl********");
		// Sum the total amounts of the configured SA types and the current
		// amounts of the master SA, its related SAs and the LPS SA
		totalAmountSumSa();
		// This must run after totalAmountSumSa and before the threshold test, because it sets
		// totalcurrentAmount.
		currentAmountSum();

		// updating the case with total amount
		CharacteristicType_Id totalAmountChar = new CharacteristicType_Id(
				getRefundAcdCaseChar().trim());
		CharacteristicType_Id defaulterChar = new CharacteristicType_Id(
				getDefaulterCaseChar().trim());

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// The absolute value is stored, so a total of -250.00 is written as 250.00.
		commomBusinessComp.addUpdateCaseCharacteristic(toDoCase,
				totalAmountChar.getEntity(), totalAmount
						.abs().toString());

		// If the total current amount is below 1 then nondefaulter else defaulter
		if (totalcurrentAmount.compareTo(new BigDecimal("1")) < 0) {

			// The threshold is 1. For example, a current total of 0.99 or any credit balance is
			// written as N and takes the non-defaulter path, while 1.00 or more is written as Y
			// and takes the defaulter path.
			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase,
					defaulterChar.getEntity(), "N");

			// move to Non Defaulter path here
			caseStatus = moveToNextCaseStatus(toDoCase,
					getNonDefaulterCaseTransState().trim());
			// An unresolved status code is reported as an error, and the flag stays null.
			if (notNull(caseStatus)) {
				autoTransitFlg = Bool.TRUE;
			} else {
				addError(MessageRepository.invalidEntity(new StringBuilder(
						"Case Status : ").append(getNonDefaulterCaseTransState().trim())
						.toString()));
			}

		} else {

			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase,
					defaulterChar.getEntity(), "Y");

			// move to defaulter path here
			caseStatus = moveToNextCaseStatus(toDoCase,
					getDefaulterCaseTransState().trim());
			if (notNull(caseStatus)) {
				autoTransitFlg = Bool.TRUE;
			} else {
				addError(MessageRepository.invalidEntity(new StringBuilder(
						"Case Status : ").append(
						getDefaulterCaseTransState().trim()).toString()));
			}

		}

		logger.info("*****Inside Invoke End CmCheckDefaulterForRefund_Impl********");

	}

	/**
	 * Adds the total balance of the agreement found for each configured SA type.
	 */
	private void totalAmountSumSa() {
		logger.info("*****Inside Invoke CmCheckDefaulterForRefund_Impl--Start method totalAmountSumSa********");
		BigDecimal totalAmountSA = new BigDecimal("0");
		BigDecimal totalToBillAmountSA = new BigDecimal("0");
		// For example, "A, B" yields the types A and B after trimming.
		String[] saTypes = getSaTypes().trim().split(",");
		for (String saType : saTypes) {

			// fetch SA for each sa type configured in script
			commomBusinessComp = new CmCommonBusinessComp_Impl();
			// When the account has no agreement of this type, the type is skipped and adds
			// nothing.
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(
					saType.trim(), toDoCase.getAccountId());

			// Fetching the total amount in balance SA and to bill amount from
			// service agreement
			if (notNull(saId)) {
				ServiceAgreementBalanceData saBalanceData = (saId
						.getEntity()).getFinancialBalances();
				totalAmountSA = saBalanceData.getTotalAmount().getAmount();

				totalToBillAmountSA = saId.getEntity()
						.getTotalAmountToBill().getAmount();
				totalAmount = totalAmount.add(totalAmountSA);
			}
		}
		logger.info("*****Inside Invoke CmCheckDefaulterForRefund_Impl--End method totalAmountSumSa********");
	}

	/**
	 * Builds totalcurrentAmount from the master agreement, every agreement returned for its
	 * relation, and the LPS agreement.
	 */
	private void currentAmountSum() {

		logger.info("*****Inside Invoke CmCheckDefaulterForRefund_Impl--Start method currentAmountSum********");
		String subSaId1 = null;
		String subSaIdType1 = null;
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		//	getting the master Sa From account
		CharacteristicType_Id masterSaChar = new CharacteristicType_Id(
				"MASTERSA");
		// The master agreement is found through the MASTERSA characteristic. Its ID is then used
		// without a null check.
		ServiceAgreement_Id saId = commomBusinessComp.getMasterSA(
				toDoCase.getAccountId(), masterSaChar
						.getEntity());
		ServiceAgreementBalanceData saBalanceDataMaster = (saId
				.getEntity()).getFinancialBalances();
		totalcurrentAmount = saBalanceDataMaster.getCurrentAmount().getAmount();

		// The subquery takes the relation ID of the master agreement, and the outer query lists
		// every agreement carrying that relation ID.
		PreparedStatement prepSaQuery = createPreparedStatement("select SA_ID,SA_TYPE_CD from CI_SA where sa_rel_id=(select SA_REL_ID from CI_SA_REL where sa_id=:saId)");
		
		if (prepSaQuery != null) {
			prepSaQuery.bindString("saId", saId.getIdValue().toString(), "SA_ID");
			List<SQLResultRow> rows = prepSaQuery.list();
			
		
			for (SQLResultRow row : rows) {
				subSaId1 = row.getString("SA_ID");
				subSaIdType1 = row.getString("SA_TYPE_CD").substring(0, 2);
				ServiceAgreement_Id subSaIdNew1 = new ServiceAgreement_Id(
						subSaId1);
				ServiceAgreementBalanceData saBalanceData = (subSaIdNew1
						.getEntity()).getFinancialBalances();
				currentAmount = saBalanceData.getCurrentAmount().getAmount();

				// For example, a master balance of 100, related balances of -30 and 10, and an LPS
				// balance of 5 give 85.
				totalcurrentAmount = totalcurrentAmount.add(currentAmount);
			}

			// The LPS SA's current amount is added last, and only when the statement above was
			// created and the account has an LPS SA.
			ServiceAgreement_Id lpscSa = commomBusinessComp
					.getServiceAgreementId("LPS", toDoCase.getAccountId());
			
			if (notNull(lpscSa)) {
				ServiceAgreementBalanceData saBalanceDataLPS = (lpscSa
						.getEntity()).getFinancialBalances();
				currentAmount = saBalanceDataLPS.getCurrentAmount().getAmount();
				totalcurrentAmount = totalcurrentAmount.add(currentAmount);
			}
		}

		logger.info("*****Inside Invoke CmCheckDefaulterForRefund_Impl--End method currentAmountSum********");
	}

	/**
	 * Builds a CaseStatus_Id from the case's current case type and nextCaseStatus, then loads the
	 * entity. invoke treats a null result as an invalid status.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,
			String nextCaseStatus) {

		CaseStatus_Id caseStatusId = null;
		CaseStatus caseStatus = null;
		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType()
				.getId().getIdValue().trim();
		CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
		// Method to initilise the case status Id. and Converting to Case Status
		// Entity...
		caseStatusId = new CaseStatus_Id(caseType_Id, nextCaseStatus);
		caseStatus = caseStatusId.getEntity();
		return caseStatus;
	}

}
