/*
 * Computes a late payment surcharge (LPSC) for a completed bill and records it as bill
 * characteristics. The caller sets the bill through setBill and then calls invoke, which loads the
 * account, finds its master service agreement and picks one of two paths. If the current bill
 * cancelled no provisional bills on that agreement, the surcharge is a rate applied to the summed
 * current amount of the account's late-payment agreements. Otherwise the provisional bills are
 * walked in bill-date order to recompute what each should have been charged. A negative net result
 * becomes a refund adjustment on the account's LPSC agreement.
 */
package com.norritec.cm.domain.billing.lpc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmLPSCCalculationAlgo_Impl extends
	CmLPSCCalculationAlgo_Gen implements
	CustomerClassPostBillCompletionAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmLPSCCalculationAlgo_Impl.class);
	/**
	 * Set by setBill before invoke; every query helper binds this bill or reads its account, so
	 * setBill must come first.
	 */
	Bill bill = null;
	/**
	 * Filled from the bill at the start of invoke and shared by every helper that binds accountId
	 * or reads the account's division.
	 */
	Account account;

	public void setBill(Bill bill) {
		this.bill = bill;
	}

	public void invoke() {

		account = bill.getAccount();
		logger.info(" *** LPSC  Calculation starts ****  for Account  : " + account + "  and Bill Id : "
				+ bill.getId().getIdValue().trim());

		//validate the soft parameter.
		validateSoftParam();
		System.out.println();
		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		// getEligibleSA yields the master agreement whose bill segments the provisional-bill query
		// matches; when it is null only an error is logged and nothing is stored or adjusted.
		ServiceAgreement_Id masterSaId = commonUtilPreAdt.getEligibleSA(account.getId());

		if (notNull(masterSaId)) {
			if (!checkBRThreeOrBRFour(bill)) {
				calculateNonBrLpsc(masterSaId, account);
			}
		} else {
			logger.error(" No Master ID found for Account : " + account.getId().getIdValue().trim());
		}
	}

	private boolean validateSoftParam() {
		//@TODO This validation to be done later.
		return true;
	}

	private boolean checkBRThreeOrBRFour(Bill bill) {
		return false;
	}

	/*calculateNonBrLpsc method  calculates the LPSC amount for given Account.It checks for number of provisional bills 
	 * and if no provisional bills found,normal LPSC flow shall be used to calculate .Else profirm LPSC shall be used for calculation*/
	private void calculateNonBrLpsc(ServiceAgreement_Id masterSaId, Account account) {
		// The list holds bills rather than a count; calculateProfirmLPSC needs each bill id to
		// fetch that bill's amounts.
		List<Bill_Id> cancelledProvisionalBillList = getCancelledProvisionalBillSegmentSize(masterSaId);
		long cancelledProvisionalBillSize = cancelledProvisionalBillList.size();
		if (cancelledProvisionalBillSize == 0) {
			logger.info(" Number of Provisional Bills : " + cancelledProvisionalBillSize + "\t"
					+ "so Normal LPSC Shall be Calculated  ....");
			getNormalLPSCAmount();
		} else if (cancelledProvisionalBillSize > 0) {
			System.out.println();
			// The result is the sum of per-bill LPSC credits, so it is negative when the
			// provisional bills were charged more LPSC than the recomputed amount.
			BigDecimal lpsc = calculateProfirmLPSC(cancelledProvisionalBillList);
			if (lpsc.compareTo(BigDecimal.ZERO) < 0) {
				// Only a net overcharge is refunded: the negative amount is posted on the
				// account's LPSC agreement using the refund adjustment type. A zero or positive
				// result creates no adjustment.
				createAdjustment(getRefundAdjType(), getLPSCSaID(), lpsc.toString());
			}
		}
		logger.info(" LPSC Calculation  Algorithm Invokation Ends .....");

	}

	/* getCancelledProvisionalBillSegmentSize() return the list of provisional bill for given Account */

	private List<Bill_Id> getCancelledProvisionalBillSegmentSize(ServiceAgreement_Id masterSaId) {

		// Matches bills that carry the provisional characteristic with the configured value and
		// have a bill segment on the master agreement. That segment must have been cancelled by a
		// bill-cancellation transaction posted on the current bill.
		StringBuilder getProvisionalBillSegments = new StringBuilder();
		getProvisionalBillSegments
				.append("  \tfrom Bill bill, FinancialTransaction ft, BillSegment bSeg, BillCharacteristic billChar ");
		getProvisionalBillSegments.append("  \twhere bill.id = bSeg.billId");
		getProvisionalBillSegments.append("\t\tand bSeg.id = \tft.siblingId");
		getProvisionalBillSegments.append("\t\tand ft.financialTransactionType = :financialTransactionType ");
		getProvisionalBillSegments.append("\t \tand ft.billId = :billId");
		getProvisionalBillSegments.append("\t \tand bill.id = billChar.id.bill");
		getProvisionalBillSegments.append("\t \tand billChar.id.characteristicType = :billCharTypeCode");
		getProvisionalBillSegments.append("\t \tand billChar.characteristicValue = :billCharValue");
		getProvisionalBillSegments.append("\t \tand bSeg.serviceAgreement = :masterSaId ");

		Query getProvisionalBillSegQuery = createQuery(getProvisionalBillSegments.toString());
		getProvisionalBillSegQuery.bindLookup("financialTransactionType",
				FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);

		getProvisionalBillSegQuery.bindId("billId", bill.getId());
		getProvisionalBillSegQuery.bindEntity("billCharTypeCode", getProvisionalBillCharType());

		getProvisionalBillSegQuery.bindStringProperty("billCharValue",
				com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic.properties.characteristicValue,
				getProvisionalBillCharValue().toString().trim());
		getProvisionalBillSegQuery.bindId("masterSaId", masterSaId);
		getProvisionalBillSegQuery.addResult("provisionalBillId", "bill.id");
		getProvisionalBillSegQuery.addResult("billDate", "bill.billDate");
		// The order matters because calculateProfirmLPSC carries each bill's credit and arrear
		// adjustment into the next bill it processes.
		getProvisionalBillSegQuery.orderBy("billDate", 1);
		List<Bill_Id> provisionalBillList = getProvisionalBillSegQuery.list("provisionalBillId", Bill_Id.class);
		logger.info(" Number Of Provisional Bills : " + provisionalBillList.size());
		return provisionalBillList;
	}

	/* getNormalLPSCAmount() calculates the Normal LPSC when no provisional bill found on Current Bill*/
	private void getNormalLPSCAmount() {
		logger.info("Calculating Normal LPSC .................");
		// The base is the whole current balance of the late-payment agreements, not an amount tied
		// to this bill.
		BigDecimal currentAmount = getCurrentAmount();
		logger.info(" Current Amount for Normal LPSC : " + currentAmount);
		BigDecimal lpscAmount = calculateLPSC(currentAmount);
		logger.info(" LPSC Amount for Normal LPSC : " + lpscAmount);
		// The base is stored under the outstanding-amount type, which
		// getBillCompletionProvisionalOutStandingAmount looks for on provisional bills before it
		// falls back to a balance snapshot.
		storeAmountInBillChar(currentAmount, getLPSCOstAmtCharType());
		storeAmountInBillChar(lpscAmount, getLPSCAmtCharType());

	}

	/*calculateLPSC method  calculates the LPSC amount on the basis of binder type.*/
	private BigDecimal calculateLPSC(BigDecimal currentAmount) {
		// Binder months other than monthly and bi-monthly leave the surcharge at zero.
		BigDecimal lpscAmount = BigDecimal.ZERO;
		// The rate comes from the binder month of the account's bill cycle, not from the bill
		// itself.
		BinderMonthLookup billCycleCode = getBillCycleInformation();
		if (billCycleCode.isMonthly()) {
			lpscAmount = calculateLPSCAmount(currentAmount, getLPSCRateMonthly());
		} else if (billCycleCode.isBiMonthly()) {
			lpscAmount = calculateLPSCAmount(currentAmount, getLPSCRateBiMonthly());
		}
		return lpscAmount;
	}

	/*    getCurrentAmount() calculates the current amount for given Account */

	private BigDecimal getCurrentAmount() {
		// Sums every financial transaction on the account's agreements whose type is flagged for
		// late payment charge, with no bill or date filter. An empty result stays at Money.ZERO.
		Money currentAmount = Money.ZERO;
		StringBuilder getCurrentAmount = new StringBuilder();
		getCurrentAmount.append(" \tfrom FinancialTransaction ft, ServiceAgreement sa , ServiceAgreementType saType");
		getCurrentAmount.append("\twhere ft.serviceAgreement = sa.id");
		getCurrentAmount.append("\tand sa.serviceAgreementType.id.saType = saType.id.saType");
		getCurrentAmount.append("\tand saType.isLatePaymentCharge = 'Y'");
		getCurrentAmount.append("\tand sa.account = :accountId");
		Query getCurrentAmountQry = createQuery(getCurrentAmount.toString());
		getCurrentAmountQry.bindId("accountId", account.getId());
		getCurrentAmountQry.addResult("currentAmountSum", "sum(ft.currentAmount)");
		if (getCurrentAmountQry.listSize() > 0) {
			currentAmount = (Money) getCurrentAmountQry.firstRow();
		}
		return currentAmount.getAmount();
	}

	/**
	 * The rate is a percentage given as a string. For example, an outstanding amount of 1234.50 at
	 * rate "1.5" gives about 18.52, which rounds to 19.
	 */
	private BigDecimal calculateLPSCAmount(BigDecimal outStdAmt, String rate) {
		BigDecimal lpscAmt = outStdAmt.multiply(new BigDecimal(rate)).divide(new BigDecimal("100"));

		// The surcharge is kept in whole currency units, rounded half up, so 18.5 becomes 19 and
		// 18.49 becomes 18.
		BigDecimal finalLpsc = lpscAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
		logger.info(" Calculated LPSC Amount on Bill :" + bill + "\t" + "is : " + finalLpsc);

		return finalLpsc;
	}

	/*  storeAmountInBillChar() store the amount in bill char type*/

	private void storeAmountInBillChar(BigDecimal amount, CharacteristicType charType) {

		logger.info(" Storing the  Amount : " + amount.toString() + " in Bill Characterstics "
				+ charType.getId().getIdValue().trim());
		// The sequence is fixed at 1, so each characteristic type holds at most one value per
		// bill.
		BigInteger sequence = new BigInteger("1");
		BillCharacteristic_Id billCharId = new BillCharacteristic_Id(charType, bill, sequence);
		// An existing characteristic is not updated; if the algorithm runs again on the same bill,
		// the first stored amount stays.
		if (isNull(billCharId.getEntity())) {
			BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
			billCharDto.setId(billCharId);
			billCharDto.setAdhocCharacteristicValue(amount.toString());
			billCharDto.newEntity();
		}
	}

	/*  getBillCycleInformation() identifies the binder month of the account's bill cycle */

	private BinderMonthLookup getBillCycleInformation() {
		StringBuilder identifyBinderInfo = new StringBuilder();
		identifyBinderInfo.append("\t\tfrom CmBinderDetail binderDetail ,Account account");
		identifyBinderInfo.append("\t\twhere binderDetail.id.billCycle = account.billCycleId");
		identifyBinderInfo.append("\t\tand account.id = :accountId");

		Query identifyBinderInfoQuery = createQuery(identifyBinderInfo.toString());
		identifyBinderInfoQuery.bindId("accountId", account.getId());
		identifyBinderInfoQuery.addResult("bindermonth", "binderDetail.bindermonth");
		// Expects a binder detail row for the account's bill cycle; the first row's binder month
		// decides the rate.
		BinderMonthLookup bindermonth = (BinderMonthLookup) identifyBinderInfoQuery.firstRow();

		logger.info(" Binder Type : " + bindermonth.value());
		return bindermonth;
	}

	private BigDecimal calculateProfirmLPSC(List<Bill_Id> provisionalBillList) {
		System.out.println("");
		// Splits this bill's start-of-period amount evenly across the cancelled provisional cycles
		// plus the current one. For example, 900 with two provisional bills gives 300 per cycle.
		BigDecimal currentSopForEachCycle = getCurentSOPForThisBill().divide(
				new BigDecimal(provisionalBillList.size() + 1));
		// The two prev values carry one bill's results into the next iteration; they are reset
		// whenever a bill needs no correction.
		BigDecimal prevProvisionalBillLpscCredit = BigDecimal.ZERO;
		BigDecimal provisionalBillLpscCredit = BigDecimal.ZERO;
		BigDecimal prevBillArrearAdjustment = BigDecimal.ZERO;
		BigDecimal profirmLPSC = BigDecimal.ZERO;
		BigDecimal creditToOutStdOnProfirmBill = BigDecimal.ZERO;
		// Example with one provisional bill, current SOP 900 and a rate of 2. The per-cycle share
		// is 450. The provisional SOP is 600, the charged LPSC 12, payments 0 and the outstanding
		// amount at completion 600.
		for (Bill_Id provBillId : provisionalBillList) {

			BigDecimal provSopAmount = getSopForProvisionalBill(provBillId);

			// Only bills whose own start-of-period amount exceeds the per-cycle share are
			// corrected; in the example 450 < 600, so the bill is corrected.
			if (currentSopForEachCycle.compareTo(provSopAmount) < 0) {

				BigDecimal chargedLPSC = findChargedLPSCForProvBill(provBillId);
				BigDecimal paymentReceived = paymentReceivedForProvisionalBill(provBillId);
				BigDecimal billCompeltionProvOutStdBillAmt = getBillCompletionProvisionalOutStandingAmount(provBillId,
						chargedLPSC);

				// Takes the outstanding amount at the provisional bill's completion, less payments
				// made before its due date. It replaces the bill's own SOP with the fair share and
				// removes the credit and arrear adjustment carried from the previous bill. In the
				// example: 600 - 0 - 600 + 450 - 0 - 0 = 450.
				BigDecimal shouldChargeLpscOn = (billCompeltionProvOutStdBillAmt.subtract(paymentReceived))
						.subtract(provSopAmount).add(currentSopForEachCycle) // add Current SOP back
						.subtract(prevProvisionalBillLpscCredit)
						.subtract(prevBillArrearAdjustment);
				BigDecimal shouldChargeLpsc = BigDecimal.ZERO;
				shouldChargeLpsc = calculateLPSC(shouldChargeLpscOn);
				// The credit is the recomputed LPSC minus the LPSC actually charged. In the
				// example 450 at rate 2 gives 9, so the credit is 9 - 12 = -3, and -3 is added to
				// profirmLPSC.
				provisionalBillLpscCredit = shouldChargeLpsc.subtract(chargedLPSC);
				profirmLPSC = profirmLPSC.add(provisionalBillLpscCredit);

				prevProvisionalBillLpscCredit = provisionalBillLpscCredit;
				// The excess SOP billed on this provisional bill (600 - 450 = 150 in the example)
				// is taken off the next corrected bill's base.
				prevBillArrearAdjustment = provSopAmount.subtract(currentSopForEachCycle);
			} else {

				// Clearing both carries stops an earlier bill's correction from reducing the base
				// of a later bill.
				prevProvisionalBillLpscCredit = BigDecimal.ZERO;
				prevBillArrearAdjustment = BigDecimal.ZERO;
			}

		}
		//finally add back prevBillArrearAdjustment. 
		creditToOutStdOnProfirmBill = creditToOutStdOnProfirmBill.subtract(prevProvisionalBillLpscCredit).add(
				prevBillArrearAdjustment);
		// Only the carries left by the last processed bill reach this value: minus its LPSC credit
		// plus its arrear adjustment. In the example that is 0 - (-3) + 150 = 153, stored as the
		// provisional refund characteristic.
		storeAmountInBillChar(creditToOutStdOnProfirmBill, getProvBillRfdAmtBillCharType());
		BigDecimal totalSop = calculateTotalSopForProfirm();
		// The total SOP is reduced by the refund credit and the summed LPSC credits. A negative
		// result is floored at zero, so no surcharge is charged on a credit balance.
		BigDecimal effectiveOutStdForLpsc = totalSop.subtract(creditToOutStdOnProfirmBill).subtract(profirmLPSC);
		if (effectiveOutStdForLpsc.compareTo(BigDecimal.ZERO) < 0) {
			effectiveOutStdForLpsc = BigDecimal.ZERO;
		}
		// Subtracts the summed credits from the surcharge on the effective base and floors the
		// result at zero. The current bill therefore never carries a negative surcharge; any
		// overcharge is refunded through the return value instead.
		BigDecimal effectiveLPSC = calculateLPSC(effectiveOutStdForLpsc).subtract(profirmLPSC);
		if (effectiveLPSC.compareTo(BigDecimal.ZERO) < 0) {
			effectiveLPSC = BigDecimal.ZERO;
		}
		storeAmountInBillChar(effectiveOutStdForLpsc, getLPSCOstAmtCharType());
		storeAmountInBillChar(effectiveLPSC, getLPSCAmtCharType());
		// Returns the raw summed credits rather than effectiveLPSC; the caller uses its sign to
		// decide on a refund.
		return profirmLPSC;
	}

	//SoP == Start of Period
	private BigDecimal getCurentSOPForThisBill() {
		BigDecimal currentSop = BigDecimal.ZERO;
		// Native SQL equivalent of getSopForProvisionalBill for the current bill: it sums cur_amt
		// of bill segment ('BS') and adjustment ('AD') transactions on late-payment agreements of
		// this account.
		PreparedStatement getCurrentSopForThisBillPrepStm = createPreparedStatement("select sum(ft.cur_amt) CUR_AMT "
				+ " from ci_ft ft, ci_sa sa, ci_sa_type sat " + " where ft.sa_id= sa.sa_id "
				+ " and sa.sa_type_cd= sat.sa_type_cd " + " and sat.late_pay_charge_sw='Y' " + " and sa.acct_id=:accountId "
				+ " and ft.ft_type_flg in ('BS','AD') " + " and ft.bill_id =:billll ");

		getCurrentSopForThisBillPrepStm.bindId("accountId", account.getId());
		getCurrentSopForThisBillPrepStm.bindId("billll", bill.getId());
		QueryResultRow resRow = (QueryResultRow) getCurrentSopForThisBillPrepStm.firstRow();
		// The sum comes back through the CUR_AMT column alias.
		currentSop = resRow.getBigDecimal("CUR_AMT");

		return currentSop;

	}

	/*getSopForProvisionalBill()  returns the SOP for provisional Bill*/

	private BigDecimal getSopForProvisionalBill(Bill_Id prvBillId) {

		StringBuilder getSop = new StringBuilder();
		getSop.append(" \tfrom  FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
		getSop.append("\t\twhere ft.serviceAgreement = sa.id");
		getSop.append("\t\tand sa.serviceAgreementType.id.saType = saType.id.saType");
		getSop.append("\t\tand saType.isLatePaymentCharge = 'Y'");
		getSop.append("\t\tand sa.account = :accountId");
		getSop.append("     and ft.billId = :provBillId");
		// Counts only bill segment and adjustment transactions, so payments are excluded from a
		// provisional bill's start-of-period amount.
		getSop.append("\t\tand ft.financialTransactionType in (:ftType1, :ftType2)");

		Query getSopQuery = createQuery(getSop.toString());
		getSopQuery.bindId("accountId", account.getId());
		getSopQuery.bindId("provBillId", prvBillId);
		getSopQuery.bindLookup("ftType1", com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
		getSopQuery.bindLookup("ftType2", com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup.constants.ADJUSTMENT);

		getSopQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");
		BigDecimal provSopAmount = BigDecimal.ZERO;
		// An empty result leaves the SOP at zero; a zero SOP is never greater than the per-cycle
		// share, so the bill is skipped.
		if (getSopQuery.listSize() > 0) {
			provSopAmount = ((Money) getSopQuery.firstRow()).getAmount();
		}
		return provSopAmount;

	}

	/*   findChargedLPSCForProvBill()  returns the charged LPSC for provisional Bill*/
	private BigDecimal findChargedLPSCForProvBill(Bill_Id prvBillId) {

		Money chargedLPSC = Money.ZERO;
		StringBuilder findChargedLPSC = new StringBuilder();
		findChargedLPSC.append(" \tfrom FinancialTransaction ft,ServiceAgreement sa");
		findChargedLPSC.append("\twhere ft.serviceAgreement = sa.id");
		findChargedLPSC.append("\tand sa.serviceAgreementType =:lpscSaType");
		findChargedLPSC.append("   \tand ft.billId =:provBillId");
		findChargedLPSC.append("\tand ft.financialTransactionType in (:ftType1)");

		Query findChargedLPSCQuery = createQuery(findChargedLPSC.toString());

		// The LPSC agreement type is keyed by the account's division together with the configured
		// type code.
		ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(account.getDivisionId(), getLPSCSaType());

		findChargedLPSCQuery.bindEntity("lpscSaType", saTypeId.getEntity());
		findChargedLPSCQuery.bindId("provBillId", prvBillId);
		findChargedLPSCQuery.bindLookup("ftType1",
				com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		// Adjustments on the LPSC agreement type for the provisional bill are treated as the LPSC
		// already charged on it.
		findChargedLPSCQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");
		if (findChargedLPSCQuery.listSize() > 0) {
			chargedLPSC = (Money) findChargedLPSCQuery.firstRow();
		}

		return chargedLPSC.getAmount();

	}

	/*   paymentReceivedForProvisionalBill() returns the payment received for Provisional Bill*/
	private BigDecimal paymentReceivedForProvisionalBill(Bill_Id provBillId) {

		BigDecimal paymentReceived = BigDecimal.ZERO;
		StringBuilder paymentReceivedStr = new StringBuilder();
		paymentReceivedStr.append(" \tfrom FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
		paymentReceivedStr.append("\t\twhere ft.serviceAgreement = sa.id");
		paymentReceivedStr.append("\t\tand sa.serviceAgreementType.id.saType = saType.id.saType");
		paymentReceivedStr.append("\t\tand saType.isLatePaymentCharge = 'Y'");
		paymentReceivedStr.append("\t\tand sa.account = :accountId");
		paymentReceivedStr.append("     and ft.billId = :provBillId");
		paymentReceivedStr.append("\t\tand ft.financialTransactionType =:ftType1");
		// Counts only pay segments whose arrears date falls strictly between the provisional
		// bill's date and its due date; payments on either boundary date are not counted.
		paymentReceivedStr.append("\t\tand ft.arrearsDate>:billDate and  ft.arrearsDate<:billDueDate");

		Query paymentReceivedQuery = createQuery(paymentReceivedStr.toString());
		paymentReceivedQuery.bindId("accountId", account.getId());
		paymentReceivedQuery.bindId("provBillId", provBillId);
		paymentReceivedQuery.bindDate("billDate", provBillId.getEntity().getBillDate());
		paymentReceivedQuery.bindDate("billDueDate", provBillId.getEntity().getDueDate());
		paymentReceivedQuery.bindLookup("ftType1",
				com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		paymentReceivedQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

		if (paymentReceivedQuery.listSize() > 0) {
			paymentReceived = ((Money) paymentReceivedQuery.firstRow()).getAmount();
		}

		return paymentReceived;

	}

	/*getBillCompletionProvisionalOutStandingAmount() returns the Out Standing Amount at the time Bill Completion for Provisional Bills*/
	private BigDecimal getBillCompletionProvisionalOutStandingAmount(Bill_Id provBillId, BigDecimal chargedLpsc) {

		BigDecimal outStandBillAmt = BigDecimal.ZERO;
		// Reads the provisional bill's characteristics to find the outstanding amount stored when
		// that bill was completed.
		BillCharacteristics billChars = provBillId.getEntity().getCharacteristics();
		for (BillCharacteristic billChar : billChars) {
			// Matches the characteristic type by trimmed, case-insensitive id against the
			// outstanding-amount type that storeAmountInBillChar writes.
			if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getLPSCOstAmtCharType().getId().getIdValue().trim())) {
				String outStandBillAmtStr = billChar.getAdhocCharacteristicValue();
				// The stored value is returned as is; chargedLpsc is subtracted only on the
				// fallback path.
				outStandBillAmt = new BigDecimal(outStandBillAmtStr);
				return outStandBillAmt;
			}
		}
		// Falls back to the bill's balance snapshot when no stored outstanding amount is found.
		outStandBillAmt = calculateProvOutStdAmount(provBillId, chargedLpsc);
		return outStandBillAmt;
	}

	/*  calculateProvOutStdAmount() returns the out standing amount for current Provisional Bill*/

	private BigDecimal calculateProvOutStdAmount(Bill_Id provBillId, BigDecimal chargedLpsc) {

		BigDecimal calculatedOutStdAmount = BigDecimal.ZERO;

		StringBuilder calculateOutStdProvBillAmt = new StringBuilder();
		calculateOutStdProvBillAmt
				.append("\t  from BillSaBalanceSnapshot billSa ,ServiceAgreement sa , ServiceAgreementType saType ");
		calculateOutStdProvBillAmt.append("\t  where billSa.id.serviceAgreement = sa.id");
		calculateOutStdProvBillAmt.append("\t  and sa.serviceAgreementType.id.saType = saType.id.saType");
		calculateOutStdProvBillAmt.append("   and saType.isLatePaymentCharge = 'Y'");
		calculateOutStdProvBillAmt.append("\t  and billSa.id.bill =:provBillId");

		Query calculateOutStdProvBillAmtQuery = createQuery(calculateOutStdProvBillAmt.toString());
		calculateOutStdProvBillAmtQuery.bindId("provBillId", provBillId);
		calculateOutStdProvBillAmtQuery.addResult("currentAmountSum", "sum(billSa.currentAmount)");

		if (calculateOutStdProvBillAmtQuery.listSize() > 0) {
			// The snapshot balance includes the LPSC charged on that bill, so it is subtracted to
			// match the stored outstanding amount.
			calculatedOutStdAmount = ((Money) calculateOutStdProvBillAmtQuery.firstRow()).getAmount()
					.subtract(chargedLpsc);
		}

		return calculatedOutStdAmount;
	}

	/*   calculateTotalSopForProfirm() returns the total Start of Period Amount for the account*/
	private BigDecimal calculateTotalSopForProfirm() {

		BigDecimal totalSopForProfirm = BigDecimal.ZERO;

		StringBuilder calculateTotalSop = new StringBuilder();
		calculateTotalSop.append(" \tfrom FinancialTransaction ft, ServiceAgreement sa , ServiceAgreementType saType");
		calculateTotalSop.append("\twhere ft.serviceAgreement = sa.id");
		calculateTotalSop.append("\tand sa.serviceAgreementType.id.saType = saType.id.saType");
		calculateTotalSop.append("\tand saType.isLatePaymentCharge = 'Y'");
		calculateTotalSop.append("\tand sa.account = :accountId");

		Query calculateTotalSopForProfirm = createQuery(calculateTotalSop.toString());
		calculateTotalSopForProfirm.bindId("accountId", account.getId());
		// Uses the same account-wide sum as getCurrentAmount, here as the total SOP from which the
		// profirm credits are removed.
		calculateTotalSopForProfirm.addResult("currentAmountSum", "sum(ft.currentAmount)");
		if (calculateTotalSopForProfirm.listSize() > 0) {
			totalSopForProfirm = ((Money) calculateTotalSopForProfirm.firstRow()).getAmount();
		}
		return totalSopForProfirm;
	}

	private String createAdjustment(
			com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType adjustmentType,
			ServiceAgreement_Id serviceAgreement_Id, String adjAmount) {

		Document request = DocumentHelper.createDocument();
		// Builds the request document for the C1-CreateAdjustmentWithAppr business service; its
		// element names must match that service's schema.
		org.dom4j.Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(serviceAgreement_Id.getIdValue().trim());
		root.addElement("adjustmentType").addText(adjustmentType.getId().getIdValue().trim());
		// The amount arrives as a string and is rounded half up to two decimal places. A negative
		// amount passes through with its sign, which is how the refund is expressed.
		root.addElement("adjustmentAmount").addText(new BigDecimal(adjAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
		// The service runs synchronously; the new adjustment id is read from the adjustmentId
		// element of the response.
		Document result = BusinessServiceDispatcher.execute(request);

		Element rootResult = result.getRootElement();

		String adjId = rootResult.elementText("adjustmentId");

		return adjId;
	}

	//	fetch the LPSC SA Id for the account
	private ServiceAgreement_Id getLPSCSaID() {
		System.out.print("");
		ServiceAgreement_Id lpscSa = null;
		StringBuilder getLpscSaId = new StringBuilder();
		// Matches the account's agreement by its agreement type code alone; the division is not
		// part of this query.
		getLpscSaId.append("\tfrom ServiceAgreement sa ");
		getLpscSaId.append("\twhere sa.account = :accountId ");
		getLpscSaId.append("\tand sa.serviceAgreementType.id.saType=:lpscSaType ");
		CisDivision_Id cisDiv = account.getDivisionId();
		new ServiceAgreementType_Id(cisDiv, getLPSCSaType());
		Query getLpscSaQuery = createQuery(getLpscSaId.toString());
		getLpscSaQuery.bindId("accountId", account.getId());
		getLpscSaQuery.bindStringProperty("lpscSaType", ServiceAgreementType.properties.saType,
				getLPSCSaType());
		getLpscSaQuery.addResult("saId", "sa.id");
		// Returns the first matching agreement, or null when the account has none of the LPSC
		// type.
		if (getLpscSaQuery.listSize() > 0) {
			lpscSa = (ServiceAgreement_Id) getLpscSaQuery.firstRow();
		}
		return lpscSa;
	}

}
