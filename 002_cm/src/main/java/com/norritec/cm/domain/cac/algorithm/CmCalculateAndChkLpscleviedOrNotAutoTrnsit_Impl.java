/*
 * Auto-transition step for a to-do case that either moves the case on when the final bill is paid,
 * or first levies a late payment charge and then moves it. The final bill is the latest complete
 * bill with a closing bill segment on the account's latest stopped or closed service agreement. A
 * payment counts as made when a payment event on the account carries a BILLIDAP characteristic
 * equal to that bill's ID. setCase must run before invoke, which reads the case's account. invoke
 * then sets caseStatus and statusTransition through movCaseToNextCaseStatus, and getNextCaseStatus
 * and getShouldAutoTransition return those values.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.billing.lpc.businessComp.CmLpscCalculationBill_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmCalculateAndChkLpscleviedOrNotAutoTrnsit_Impl extends
		CmCalculateAndChkLpscleviedOrNotAutoTrnsit_Gen implements
		AutoTransitionAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(CmCalculateAndChkLpscleviedOrNotAutoTrnsit_Impl.class);
	ToDoCase toDoCase;
	CaseStatus caseStatus;
	CaseType_Id caseTypeId;
	/**
	 * Stays FALSE unless movCaseToNextCaseStatus finds the next status, so the case stays put when
	 * neither branch of invoke applies.
	 */
	Bool statusTransition = Bool.FALSE;
	Bill_Id finalBillId = null;
	/**
	 * Filled from the final bill; when it is null, the levy branch in invoke cannot be taken.
	 */
	Date lpscChrgDt = null;
	/**
	 * Read once when the instance is built, so invoke compares the charge date against that
	 * moment's date, not the date at the time of the call.
	 */
	Date sysDt = getSystemDateTime().getDate();

	/*
	 * Get next case status.
	 */
	public CaseStatus getNextCaseStatus() {
		// Null until movCaseToNextCaseStatus runs and succeeds.
		return caseStatus;
	}

	public String getNextTransCondition() {
		// No transition condition is ever supplied.
		return null;
	}

	/*
	 * Status transition
	 */
	public Bool getShouldAutoTransition() {
		return statusTransition;
	}

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	/*
	 * Algorithm Logic
	 */

	public void invoke() {

		logger
				.debug(new StringBuilder(" in CmCalculateAndChkLpscleviedOrNotAutoTrnsit_Impl@invoke ---> Start : ")
						.append(getSystemDateTime()).toString());

		
		// Only stopped or closed agreements are passed to getLatestEligibleSA as eligible for the
		// final-bill lookup.
		List<ServiceAgreementStatusLookup> lSAs = new ArrayList<ServiceAgreementStatusLookup>();
		lSAs.add(ServiceAgreementStatusLookup.constants.STOPPED);
		lSAs.add(ServiceAgreementStatusLookup.constants.CLOSED);

		// Fetching SA ID For which case has been created.
		CmCommonUtilsPreAdt utilsPreAdt = new CmCommonUtilsPreAdt();
		ServiceAgreement_Id saId = utilsPreAdt.getLatestEligibleSA(
				toDoCase.getAccountId(), lSAs);
		if (isNull(saId)) {
			addError(MessageRepository.noMasterServiceAgreement(toDoCase.getAccountId()
					.getIdValue().trim()));
		}
		logger.debug(new StringBuilder("latest Master SA Id : ").append(saId)
				.toString());

		// Method to fetch the Bill Id from Master SA.
		finalBillId = fetchFinalBill(saId);
		logger.debug(new StringBuilder("finalBillId : ").append(finalBillId)
				.toString());
		if (isNull(finalBillId)) {
			addError(MessageRepository.noBillIdAgaistSA(saId.getIdValue()));
		}
		// The late payment charge date may be null, which blocks the levy branch below.
		lpscChrgDt = finalBillId.getEntity()
				.getLatePaymentChargeDate();
		logger.debug(new StringBuilder("sysDt : ").append(sysDt).append(
				"lpscChrgDt : ").append(lpscChrgDt).toString());

		// Checking if a payment has been received against the final bill.
		// If so there is no need to apply LPSC,
		// Directly Move the case to next state
		Bool pymntDoneBeforeDueDt = Bool.FALSE;
		// The bill ID is passed as trimmed text because it is matched against an ad hoc
		// characteristic value, not an ID column.
		pymntDoneBeforeDueDt = checkBillPaidOrNot(toDoCase
				.getAccountId().getEntity(), finalBillId.getIdValue().trim());

		// A paid bill moves the case straight on. Otherwise the charge is levied only when the
		// charge date exists, today is on or after it, and no open LPSENY transaction exists for
		// the bill. For example, a charge date equal to sysDt gives compareTo 0, so the levy
		// proceeds, while a charge date one day later gives a negative result, so nothing changes.
		if (pymntDoneBeforeDueDt.isTrue()) {

			//Move the case status to next status
			movCaseToNextCaseStatus();

		} else if (notNull(lpscChrgDt) && sysDt.compareTo(lpscChrgDt) >= 0
				&& checkLpscleviedOrNot(finalBillId).isFalse()
				&& pymntDoneBeforeDueDt.isFalse()) {

			// Method to Call calculate LPSC and Adjust bill.
			CmLpscCalculationBill_Impl bill_Impl = new CmLpscCalculationBill_Impl();
			// The case is moved only after the levy call returns, so the LPSENY check can stop a
			// second levy on a later run.
			bill_Impl.calculateAndLevyLpscForBil(finalBillId);

			//Moving the case to the next state. 
			movCaseToNextCaseStatus();
		}
		logger.debug(new StringBuilder(" in CmCalculateAndChkLpscleviedOrNotAutoTrnsit_Impl@invoke ---> End : ")
				.append(getSystemDateTime()).toString());
	}

	/**
	 * Returns the ID of the complete bill with the latest bill date that contains a closing bill
	 * segment for saId, or null when there is none.
	 */
	private Bill_Id fetchFinalBill(ServiceAgreement_Id saId) {

		Bill_Id billId = null;
		// The subquery restricts bills to those with at least one closing segment on this
		// agreement, and the outer filter keeps only COMPLETE bills.
		String fromSQL = " from Bill bill  where bill.id in (select " +
				"bs.billId from BillSegment bs  where bs.serviceAgreement=:saId " +
				" and bs.isClosingBillSegment=:closingBS ) and bill.billStatus=:billStatus";
		Query<QueryResultRow> bsQuery = createQuery(fromSQL);
		bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		bsQuery.bindBoolean("closingBS", Bool.TRUE);
		((Query) bsQuery).bindEntity("saId", (SimpleKeyedBusinessEntity) saId
				.getEntity());
		bsQuery.addResult("id", "bill.id");
		bsQuery.addResult("billDate", "bill.billDate");
		// A direction of -1 orders by billDate descending, so firstRow is the most recent bill.
		bsQuery.orderBy("billDate", -1);
		if (bsQuery.listSize() == 0) {
			return null;
		} else {
			if (bsQuery.listSize() > 0) {
				QueryResultRow bQuery = bsQuery
						.firstRow();
				billId = (Bill_Id) bQuery.getId("id", Bill.class);
			}
		}
		return billId;
	}

	/**
	 * Returns TRUE when any financial transaction on the bill has parent ID LPSENY and a current
	 * amount above zero. A zero or negative amount does not count as levied.
	 */
	private Bool checkLpscleviedOrNot(Bill_Id billId) {

		Bool lpsAdjustmentCreatedForThisBill = Bool.FALSE;

		Query query = createQuery(" from FinancialTransaction ft where ft.parentId=:pId and ft.billId=:billId and ft.currentAmount >0");
		query.bindStringProperty("pId",
				FinancialTransaction.properties.parentId, "LPSENY");
		query.bindId("billId", (StringId) billId);
		query.addResult("ftId", "ft.id");

		if (query.listSize() > 0) {

			lpsAdjustmentCreatedForThisBill = Bool.TRUE;
		} else {

			lpsAdjustmentCreatedForThisBill = Bool.FALSE;
		}
		return lpsAdjustmentCreatedForThisBill;

	}

	/**
	 * Returns TRUE when at least one payment on the account belongs to a payment event whose
	 * BILLIDAP characteristic holds finalBillId. Only existence is tested, so neither the payment
	 * amount nor its date is compared.
	 */
	private Bool checkBillPaidOrNot(Account acct, String finalBillId) {

		logger.debug("Inside Start checkBillPaidOrNot ------------");
		String query = null;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder
				.append(" from Payment p ,PaymentEventCharacteristic pEChar where ");
		stringBuilder
				.append(" p.paymentEvent.id = pEChar.id.paymentEvent.id  and ");
		stringBuilder.append(" p.account.id = :pacctId and  ");
		stringBuilder.append(" pEChar.id.characteristicType =:charVal  and ");
		stringBuilder.append(" pEChar.adhocCharacteristicValue =:finalBilId");
		query = stringBuilder.toString();
		Query<QueryResultRow> payEvList = createQuery(query);
		payEvList.bindId("pacctId", (StringId) acct.getId());
		payEvList.bindId("charVal",
				(StringId) new CharacteristicType_Id("BILLIDAP"));
		payEvList.bindStringProperty("finalBilId",
				PaymentEventCharacteristic.properties.adhocCharacteristicValue,
				finalBillId);
		payEvList.addResult("payId", "p.id");

		// Any matching row is enough, and duplicates do not change the result.
		if (payEvList.listSize() > 0) {

			logger.debug("Inside  checkBillPaidOrNot --END--FinalBil Id Exist---Return True-----");
			return Bool.TRUE;
		}

		logger.debug("Inside  checkBillPaidOrNot --END--FinalBil Id Does not Exist---Return False-----");
		return Bool.FALSE;

	}

	/**
	 * Moves the case to the status named by getCaseStatusCd, trimmed. It sets statusTransition
	 * only when that status resolves, and otherwise reports an invalid-entity error.
	 */
	private void movCaseToNextCaseStatus() {

		// Moving the case to the next state.
		logger.debug(new StringBuilder(" Moving Case To NExt Case Status : -->")
				.append(getCaseStatusCd().trim()).toString());
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,
				getCaseStatusCd().trim());
		// A null result leaves statusTransition FALSE, so the framework does not transition the
		// case.
		if (notNull(caseStatus)) {
			statusTransition = Bool.TRUE;
		} else {
			addError(MessageRepository.invalidEntity(new StringBuilder(
					"Case Status : ").append(
					getCaseStatusCd().trim()).toString()));
		}
	}
}
