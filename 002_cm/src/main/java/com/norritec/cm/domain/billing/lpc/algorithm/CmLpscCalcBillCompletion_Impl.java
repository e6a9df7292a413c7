/*
 * Computes a late payment surcharge (LPSC) when a bill completes, writes the outstanding and
 * surcharge amounts onto the bill as characteristics, and may post a refund adjustment. The
 * framework passes bill data in through setBillData and then calls invoke, which loads the shared
 * account and bill fields that almost every helper reads. invoke first looks for a BR4 revision
 * row pointing at this bill, which also stores its id in brevId, and then builds a list of earlier
 * bills: either from that revision or from cancelled provisional bills on the master SA. An empty
 * list leads to a single surcharge on the account's current LPC-eligible balance. A non-empty list
 * leads to a bill-by-bill reconciliation of credits and debits, and a negative net result is
 * refunded through an adjustment business service.
 */
package com.norritec.cm.domain.billing.lpc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Holds per-invocation state in instance fields (billData, bill, account, brevId), so the helpers
 * are only valid after invoke has filled them, and one instance should not serve two bills at
 * once.
 */
public class CmLpscCalcBillCompletion_Impl extends CmLpscCalcBillCompletion_Gen implements CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Initializing Logger
	 */
	public static Logger logger = LoggerFactory.getLogger(CmLpscCalcBillCompletion_Impl.class);

	/**
	 * Initializing Bill Data
	 */
	BillData billData = null;

	/**
	 * Initializing Bill
	 */
	Bill bill = null;

	/**
	 * Initializing Account
	 */
	Account account = null;

	/**
	 * Initializing BigDecimal context
	 */
	MathContext mc = new MathContext(50);

	/**
	 * Initializing Bill Rev Id
	 */
	CmBillRev_Id brevId = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.customerClass.CustomerClassBillCompletionAlgorithmSpot#getAllowBillReopen()
	 */
	public Bool getAllowBillReopen() {
		// This algorithm does not say whether the bill may be reopened; it returns null rather
		// than a Bool value.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.customerClass.CustomerClassBillCompletionAlgorithmSpot#getBillData()
	 */
	public BillData getBillData() {
		return billData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.customerClass.CustomerClassBillCompletionAlgorithmSpot#setAccountingDate(com.norritec.
	 * base.api.datatypes.Date)
	 */
	public void setAccountingDate(Date accountingDate) {
		// The accounting date is not used by this algorithm, so the value passed in is dropped.
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.customerClass.CustomerClassBillCompletionAlgorithmSpot#setBillData(com.norritec.ccb.
	 * domain.billing.bill.BillData)
	 */
	public void setBillData(BillData billData) {
		// Must be called before invoke, which dereferences billData straight away to get the
		// account and the bill.
		this.billData = billData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.customerClass.CustomerClassBillCompletionAlgorithmSpot#setBillDate(com.norritec.base.api
	 * .datatypes.Date)
	 */
	public void setBillDate(Date billDate) {
		// The bill date is not kept; helpers read dates from the Bill entities instead.
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.customerClass.CustomerClassBillCompletionAlgorithmSpot#setCurrency(com.norritec.base.domain
	 * .common.currency.Currency)
	 */
	public void setCurrency(Currency currency) {
		// The currency is ignored, and amounts are handled as plain BigDecimal values taken from
		// Money results.
		return;
	}

	/**
	 * Runs the whole calculation: it sets the shared account and bill, picks the master SA, then
	 * sends control to the BR path or the non-BR path. Nothing is calculated or stored when
	 * getEligibleSA yields null.
	 */
	public void invoke() {

		/**
		 * Initializing Account
		 */
		account = billData.getBillDTO().fetchAccount();

		/**
		 * Initializing Bill
		 */
		bill = billData.getBillDTO().getId().getEntity();

		logger.info(new StringBuilder(" *** LPSC  Calculation starts ****  for Account  : ").append(account)
				.append("  and Bill Id : ").append(bill.getId().getIdValue().trim()).toString());

		/**
		 * Validating soft parameter values
		 */
		validateSoftParam();

		System.out.println();

		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		// The master SA limits which cancelled provisional bill segments count on the non-BR path,
		// and its presence alone gates both paths.
		ServiceAgreement_Id masterSaId = commonUtilPreAdt.getEligibleSA(account.getId());

		/**
		 * If Master SA is present ,then proceed with LPSC calculation. else, no LPSC calculation
		 */
		if (notNull(masterSaId)) {
			// Must run before calculateLpscForBR, because it is what assigns brevId, the field
			// that getCancelledBillListForBR reads.
			if (checkBRThreeOrBRFour(bill)) {
				calculateLpscForBR(masterSaId, account);
			} else {
				calculateNonBrLpsc(masterSaId, account);
			}
		}
	}

	/**
	 * Soft parameter validation; currently performs no checks.
	 * 
	 * @return always true
	 */
	private boolean validateSoftParam() {
		return true;
	}

	/**
	 * @param bill
	 * @return
	 */
	private boolean checkBRThreeOrBRFour(Bill bill) {
		// Only revisions flagged 'BR4' whose new bill id is this bill are matched, despite the
		// method name.
		PreparedStatement stmt = createPreparedStatement(
				"select br_id from cm_brev where new_bill_id = :billId and br_type_flg = 'BR4'");
		stmt.bindId("billId", bill.getId());
		if (stmt.list().size() > 0) {
			// Takes the first row only, so if several BR4 revisions point at the same bill, the
			// first one returned decides brevId.
			String brId = stmt.firstRow().get("BR_ID").toString();
			brevId = new CmBillRev_Id(brId);
			return true;
		}
		// Leaves brevId as it was when no revision matches.
		return false;
	}

	private void calculateBrLpsc(Bill bill) {

	}

	/**
	 * @param masterSaId
	 * @return
	 */
	private List<Bill_Id> getCancelledProvisionalBillSegmentSize(ServiceAgreement_Id masterSaId) {
		// Selects bills that have a bill-cancellation financial transaction on the master SA and
		// also carry the provisional bill characteristic type and value. Each matching bill
		// segment can yield one row, so the same bill id can appear more than once.
		StringBuilder getProvisionalBillSegments = new StringBuilder();

		getProvisionalBillSegments.append("  \tfrom Bill bill, FinancialTransaction ft, BillSegment bSeg, BillCharacteristic billChar ");
		getProvisionalBillSegments.append("  \twhere bill.id = bSeg.billId");
		getProvisionalBillSegments.append("\t\tand bSeg.id = \tft.siblingId");
		getProvisionalBillSegments.append("\t\tand ft.financialTransactionType = :financialTransactionType ");
		getProvisionalBillSegments.append("\t\tand ft.serviceAgreement = bSeg.serviceAgreement ");
		getProvisionalBillSegments.append("\t \tand ft.billId = :billId");
		getProvisionalBillSegments.append("\t \tand bill.id = billChar.id.bill");
		getProvisionalBillSegments.append("\t \tand billChar.id.characteristicType = :billCharTypeCode");
		getProvisionalBillSegments.append("\t \tand billChar.characteristicValue = :billCharValue");
		getProvisionalBillSegments.append("\t \tand bSeg.serviceAgreement = :masterSaId ");

		Query getProvisionalBillSegQuery = createQuery(getProvisionalBillSegments.toString());
		getProvisionalBillSegQuery.bindLookup("financialTransactionType",
				FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
		// The FT bill id filter is bound to Bill_Id.NULL, so only cancellation transactions whose
		// bill id equals that value qualify.
		getProvisionalBillSegQuery.bindId("billId", Bill_Id.NULL);
		getProvisionalBillSegQuery.bindEntity("billCharTypeCode", getProvisionalBillCharType());
		getProvisionalBillSegQuery.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue,
				getProvisionalBillCharValue().toString().trim());
		getProvisionalBillSegQuery.bindId("masterSaId", masterSaId);
		getProvisionalBillSegQuery.addResult("provisionalBillId", "bill.id");
		getProvisionalBillSegQuery.addResult("billDate", "bill.billDate");
		// Results are ordered by bill date, and calculateProfirmLPSC depends on that order because
		// it carries credits and arrear adjustments from one bill to the next.
		getProvisionalBillSegQuery.orderBy("billDate", 1);

		List<Bill_Id> provisionalBillList = getProvisionalBillSegQuery.list("provisionalBillId", Bill_Id.class);

		logger.info(new StringBuilder(" Number Of Provisional Bills : ").append(provisionalBillList.size()).toString());

		return provisionalBillList;
	}

	/**
	 * Reads the bills recorded against the revision held in brevId, ordered by start date, so
	 * checkBRThreeOrBRFour must have run and returned true first.
	 */
	private List<Bill_Id> getCancelledBillListForBR() {

		StringBuilder getCancelledBillListForBRQuery = new StringBuilder();

		CmBillRev_Id brId = brevId;

		PreparedStatement stmt = createPreparedStatement(
				"select * from cm_brev_bills where br_id = :brId order by start_dt");
		stmt.bindId("brId", brId);

		List<SQLResultRow> listOfCancelledBills = stmt.list();

		List<Bill_Id> billIdList = new ArrayList<>();
		for (SQLResultRow row : listOfCancelledBills) {

			// Each row's BILL_ID is wrapped as an id without checking that it exists; the log line
			// just below then loads the entity to show its bill date.
			Bill_Id billId = new Bill_Id(row.getString("BILL_ID"));

			logger.info(new StringBuilder("Bill Ids from List :").append(billId.getIdValue()).append(" and its bill date : ")
					.append(billId.getEntity().getBillDate()).toString());

			billIdList.add(billId);
		}

		return billIdList;
	}

	/**
	 * @return
	 */
	private BigDecimal getCurrentAmount() {
		// Sums current amounts of all financial transactions on the account's SAs whose type has
		// the late payment charge switch set to 'Y'. There is no bill or date filter, so this is
		// the account's whole LPC-eligible balance, and it starts from Money.ZERO when the query
		// returns no rows.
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
	 * Picks the rate from the account's binder month: the monthly rate for monthly cycles and the
	 * bimonthly rate for bimonthly cycles. Any other cycle leaves the result at zero.
	 */
	private BigDecimal calculateLPSC(BigDecimal currentAmount) {

		BigDecimal lpscAmount = BigDecimal.ZERO;

		// Get bill cycle
		BinderMonthLookup billCycleCode = getBillCycleInformation();

		if (billCycleCode.isMonthly()) {

			lpscAmount = calculateLPSCAmount(currentAmount, getLPSCRateMonthly());
		} else if (billCycleCode.isBiMonthly()) {

			lpscAmount = calculateLPSCAmount(currentAmount, getLPSCRateBiMonthly());
		}

		return lpscAmount;
	}

	/**
	 * Joins the account's bill cycle to CmBinderDetail and takes the binder month from the first
	 * row; the value is logged at once, so a row is expected to exist.
	 */
	private BinderMonthLookup getBillCycleInformation() {

		BinderMonthLookup bindermonth = null;

		StringBuilder identifyBinderInfo = new StringBuilder();
		identifyBinderInfo.append("\t\tfrom CmBinderDetail binderDetail ,Account account");
		identifyBinderInfo.append("\t\twhere binderDetail.id.billCycle = account.billCycleId");
		identifyBinderInfo.append("\t\tand account.id = :accountId");

		Query identifyBinderInfoQuery = createQuery(identifyBinderInfo.toString());
		identifyBinderInfoQuery.bindId("accountId", account.getId());
		identifyBinderInfoQuery.addResult("bindermonth", "binderDetail.bindermonth");
		bindermonth = (BinderMonthLookup) identifyBinderInfoQuery.firstRow();

		logger.info(new StringBuilder(" Binder Type : ").append(bindermonth.value()).toString());

		return bindermonth;

	}

	/**
	 * Writes the amount as an ad hoc value on the current bill, always with sequence 1. An
	 * existing characteristic of that type is left untouched, so a second call with the same type
	 * on the same bill does not overwrite the first value.
	 */
	private void storeAmountInBillChar(BigDecimal amount, CharacteristicType charType) {
		logger.info(new StringBuilder(" Storing the  Amount : ").append(amount.toString())
				.append(" in Bill Characterstics ").append(charType.getId().getIdValue().trim()).toString());

		BigInteger sequence = new BigInteger("1");
		BillCharacteristic_Id billCharId = new BillCharacteristic_Id(charType, bill, sequence);

		if (isNull(billCharId.getEntity())) {
			BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
			billCharDto.setId(billCharId);
			billCharDto.setAdhocCharacteristicValue(amount.toString());
			billCharDto.newEntity();
		}
	}

	/**
	 * Normal path, used when there are no earlier bills: the surcharge is taken on the whole
	 * LPC-eligible balance. A negative result is clamped to zero, but the balance itself is stored
	 * unclamped as the outstanding amount.
	 */
	private void getNormalLPSCAmount() {
		logger.info("Calculating Normal LPSC .................");

		BigDecimal currentAmount = getCurrentAmount();

		logger.info(new StringBuilder(" Current Amount for Normal LPSC : ").append(currentAmount).toString());

		BigDecimal lpscAmount = calculateLPSC(currentAmount);

		if (lpscAmount.compareTo(BigDecimal.ZERO) < 0) {
			logger.info("lpscAmount is in Negative, so setting to zero");
			lpscAmount = BigDecimal.ZERO;
		}

		logger.info(new StringBuilder(" LPSC Amount for Normal LPSC : ").append(lpscAmount).toString());

		storeAmountInBillChar(currentAmount, getLPSCOstAmtCharType());
		storeAmountInBillChar(lpscAmount, getLPSCAmtCharType());
	}

	/**
	 * @param outStdAmt
	 * @param rate
	 * @return
	 */
	private BigDecimal calculateLPSCAmount(BigDecimal outStdAmt, String rate) {
		// The 50-digit MathContext keeps the rate product and the division by 100 from losing
		// digits before the final rounding. Example: 1234 at rate "1.5" gives 1851, then 18.51,
		// which rounds half-up to 19.
		BigDecimal lpscAmt = outStdAmt.multiply(new BigDecimal(rate), mc).divide(new BigDecimal("100"), mc);

		// Rounds to whole units with scale 0, so every surcharge this class stores or compares is
		// an integer amount.
		BigDecimal finalLpsc = lpscAmt.setScale(0, BigDecimal.ROUND_HALF_UP);

		logger.info(new StringBuilder(" Calculated LPSC Amount on Bill :").append(bill).append("\tis : ").append(finalLpsc)
				.toString());

		return finalLpsc;
	}

	/**
	 * @return BigDecimal
	 */
	private BigDecimal getCurentSOPForThisBill() {
		// Sums bill segment ('BS') and adjustment ('AD') transactions on the account's
		// LPC-eligible SAs. Because this goes through native SQL, the result is a plain BigDecimal
		// taken from the CUR_AMT alias rather than a Money value.
		BigDecimal currentSop = BigDecimal.ZERO;

		PreparedStatement getCurrentSopForThisBillPrepStm = createPreparedStatement("select sum(ft.cur_amt) CUR_AMT  "
				+ "from ci_ft ft, ci_sa sa, ci_sa_type sat  " + "where ft.sa_id= sa.sa_id  "
				+ "and sa.sa_type_cd= sat.sa_type_cd  " + "and sat.late_pay_charge_sw='Y'  " + "and sa.acct_id=:accountId  "
				+ "and ft.ft_type_flg in ('BS','AD')  " + "and ft.bill_id =:billll ");
		getCurrentSopForThisBillPrepStm.bindId("accountId", account.getId());
		// The bill filter is bound to Bill_Id.NULL, so only transactions whose bill id equals that
		// value are summed.
		getCurrentSopForThisBillPrepStm.bindId("billll", Bill_Id.NULL);

		QueryResultRow resRow = getCurrentSopForThisBillPrepStm.firstRow();

		currentSop = resRow.getBigDecimal("CUR_AMT");

		return currentSop;
	}

	/**
	 * @param prvBillId
	 * @return BigDecimal
	 */
	private BigDecimal getSopForProvisionalBill(Bill_Id prvBillId) {

		// Sums the bill segment and adjustment amounts that were billed on the given provisional
		// bill for LPC-eligible SAs, excluding transactions whose parent id is one of the four
		// listed codes.
		StringBuilder getSop = new StringBuilder();

		getSop.append(" \tfrom  FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
		getSop.append("\t\twhere ft.serviceAgreement = sa.id");
		getSop.append("\t\tand sa.serviceAgreementType.id.saType = saType.id.saType");
		getSop.append("\t\tand saType.isLatePaymentCharge = 'Y'");
		getSop.append("\t\tand sa.account = :accountId");
		getSop.append("     and ft.billId = :provBillId");
		getSop.append("\t\tand ft.financialTransactionType in (:ftType1, :ftType2)");
		getSop.append("\t\tand ft.parentId not in ('LPSENY','ARLPSC','ARSOP','ARFSA') ");

		Query getSopQuery = createQuery(getSop.toString());
		getSopQuery.bindId("accountId", account.getId());
		getSopQuery.bindId("provBillId", prvBillId);
		getSopQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
		getSopQuery.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		getSopQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

		BigDecimal provSopAmount = BigDecimal.ZERO;

		if (getSopQuery.listSize() > 0) {
			provSopAmount = ((Money) getSopQuery.firstRow()).getAmount();
		}

		return provSopAmount;
	}

	/**
	 * @param prvBillId
	 * @return chargedLPSC
	 */
	private BigDecimal findChargedLPSCForProvBill(Bill_Id prvBillId) {
		// Sums the adjustments on the given bill that belong to an SA of the configured LPSC SA
		// type in the account's division, excluding parent id 'ARLPSC'. This is the surcharge
		// already charged on that bill.
		Money chargedLPSC = Money.ZERO;

		StringBuilder findChargedLPSC = new StringBuilder();

		findChargedLPSC.append(" \tfrom FinancialTransaction ft,ServiceAgreement sa");
		findChargedLPSC.append("\twhere ft.serviceAgreement = sa.id");
		findChargedLPSC.append("\tand sa.serviceAgreementType =:lpscSaType");
		findChargedLPSC.append("   \tand ft.billId =:provBillId");
		findChargedLPSC.append("    and ft.parentId <> 'ARLPSC' ");
		findChargedLPSC.append("\tand ft.financialTransactionType in (:ftType1)");

		Query findChargedLPSCQuery = createQuery(findChargedLPSC.toString());
		ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(account.getDivisionId(), getLPSCSaType());
		findChargedLPSCQuery.bindEntity("lpscSaType", saTypeId.getEntity());
		findChargedLPSCQuery.bindId("provBillId", prvBillId);
		findChargedLPSCQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		findChargedLPSCQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

		if (findChargedLPSCQuery.listSize() > 0) {
			chargedLPSC = (Money) findChargedLPSCQuery.firstRow();
		}
		return chargedLPSC.getAmount();
	}

	/**
	 * @param provBillId
	 * @return paymentReceived
	 */
	private BigDecimal paymentReceivedForProvisionalBill(Bill_Id provBillId) {

		// Sums payment and payment-cancellation transactions on other bills whose arrears date
		// falls after the provisional bill's date and up to the day before its late payment charge
		// date. The absolute value is returned, so the result is never negative.
		BigDecimal paymentReceived = BigDecimal.ZERO;

		StringBuilder paymentReceivedStr = new StringBuilder();

		paymentReceivedStr.append(" \tfrom FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
		paymentReceivedStr.append("\t\twhere ft.serviceAgreement = sa.id");
		paymentReceivedStr.append("\t\tand sa.serviceAgreementType.id.saType = saType.id.saType");
		paymentReceivedStr.append("\t\tand saType.isLatePaymentCharge = 'Y'");
		paymentReceivedStr.append("\t\tand sa.account = :accountId");
		paymentReceivedStr.append("     and ft.billId != :provBillId");
		paymentReceivedStr.append("\t\tand ft.financialTransactionType in (:ftType1,:ftType2) ");
		paymentReceivedStr.append("\t\tand ft.arrearsDate>:billDate and  ft.arrearsDate<=:billDueDate");

		Query paymentReceivedQuery = createQuery(paymentReceivedStr.toString());
		paymentReceivedQuery.bindId("accountId", account.getId());
		paymentReceivedQuery.bindId("provBillId", provBillId);
		paymentReceivedQuery.bindDate("billDate", provBillId.getEntity().getBillDate());
		paymentReceivedQuery.bindDate("billDueDate",
				provBillId.getEntity().getLatePaymentChargeDate().addDays(-1));
		paymentReceivedQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		paymentReceivedQuery.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);

		paymentReceivedQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

		if (paymentReceivedQuery.listSize() > 0) {
			paymentReceived = ((Money) paymentReceivedQuery.firstRow()).getAmount();
		}

		return paymentReceived.abs();

	}

	/**
	 * @param provBillId
	 * @return billCompeltionProvOutStdBillAmt
	 */
	private BigDecimal getBillCompletionProvisionalOutStandingAmount(Bill_Id provBillId, BigDecimal chargedLpsc) {

		// Returns the outstanding amount already stored on the provisional bill when it has the
		// LPSC outstanding characteristic, matched by trimmed, case-insensitive type code. This is
		// the same characteristic that getNormalLPSCAmount and calculateProfirmLPSC write.
		// Otherwise it works the amount out from balance snapshots.
		BigDecimal outStandBillAmt = BigDecimal.ZERO;

		BillCharacteristics billChars = provBillId.getEntity().getCharacteristics();

		for (BillCharacteristic billChar : billChars) {

			if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getLPSCOstAmtCharType().getId().getIdValue().trim())) {

				String outStandBillAmtStr = billChar.getAdhocCharacteristicValue();
				outStandBillAmt = new BigDecimal(outStandBillAmtStr);

				return outStandBillAmt;
			}
		}

		// This fallback is reached only when no matching characteristic was found on the bill.
		outStandBillAmt = calculateProvOutStdAmount(provBillId, chargedLpsc);

		logger.info(new StringBuilder("outStandBillAmt:==== ").append(outStandBillAmt).toString());

		return outStandBillAmt;
	}

	/**
	 * Sums the bill's SA balance snapshots for LPC-eligible SA types and subtracts the surcharge
	 * already charged. Example: snapshots of 1200 with 20 charged give 1180. With no rows the
	 * result stays zero, and chargedLpsc is not subtracted.
	 */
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
			calculatedOutStdAmount = ((Money) calculateOutStdProvBillAmtQuery.firstRow()).getAmount().subtract(chargedLpsc);
		}
		return calculatedOutStdAmount;
	}

	/**
	 * @param provisionalBillList
	 * @return BigDecimal
	 */
	private BigDecimal calculateProfirmLPSC(List<Bill_Id> provisionalBillList) {

		System.out.println("");

		// Spreads this bill's current SOP evenly over the provisional bills plus the current
		// cycle. Example: 300 across two provisional bills gives 300 / 3 = 100 per cycle.
		BigDecimal currentSopForEachCycle = getCurentSOPForThisBill()
				.divide(new BigDecimal(provisionalBillList.size() + 1));
		logger.info(new StringBuilder("currentSopForEachCycle:==== ").append(currentSopForEachCycle).toString());

		// The prev* values carry results from the previous bill in the ordered list into the next
		// bill's outstanding amount, while lPSCCredit and lPSCDebit add up across all bills.
		BigDecimal prevProvisionalBillLpscCredit = BigDecimal.ZERO;

		BigDecimal provisionalBillLpscCredit = BigDecimal.ZERO;

		BigDecimal prevBillArrearAdjustment = BigDecimal.ZERO;

		BigDecimal lPSC = BigDecimal.ZERO;

		BigDecimal creditToOutStdOnProfirmBill = BigDecimal.ZERO;

		BigDecimal oSAmt = BigDecimal.ZERO;

		BigDecimal provisionalBillLpscDebit = BigDecimal.ZERO;

		BigDecimal prevProvisionalBillLpscDebit = BigDecimal.ZERO;

		BigDecimal lPSCCredit = BigDecimal.ZERO;

		BigDecimal lPSCDebit = BigDecimal.ZERO;

		for (Bill_Id provBillId : provisionalBillList) {

			logger.info(new StringBuilder("provBillId:==== ").append(provBillId).toString());

			BigDecimal provSopAmount = getSopForProvisionalBill(provBillId);

			logger.info(new StringBuilder("provSopAmount:==== ").append(provSopAmount).toString());

			// Reconciliation runs only when the provisional bill's SOP exceeds the per-cycle
			// share; otherwise the carried credit and arrear adjustment are reset and nothing is
			// charged or credited for that bill.
			if (currentSopForEachCycle.compareTo(provSopAmount) < 0) {

				BigDecimal chargedLPSC = findChargedLPSCForProvBill(provBillId);

				logger.info(new StringBuilder("chargedLPSC:==== ").append(chargedLPSC).toString());

				BigDecimal paymentReceived = paymentReceivedForProvisionalBill(provBillId);

				logger.info(new StringBuilder("paymentReceived:==== ").append(paymentReceived).toString());

				BigDecimal billCompeltionProvOutStdBillAmt = getBillCompletionProvisionalOutStandingAmount(provBillId,
						chargedLPSC);

				logger.info(new StringBuilder("billCompeltionProvOutStdBillAmt:==== ")
						.append(billCompeltionProvOutStdBillAmt).toString());

				// Example with nothing carried over: outstanding 1000, payments 200, provisional
				// SOP 400 and per-cycle share 100 give 1000 - 200 - 400 + 100 = 500 as the amount
				// the surcharge should have been charged on.
				BigDecimal shouldChargeLpscOn = billCompeltionProvOutStdBillAmt.subtract(paymentReceived)
						.subtract(provSopAmount).add(currentSopForEachCycle).subtract(prevProvisionalBillLpscCredit.abs())
						.subtract(prevBillArrearAdjustment).add(prevProvisionalBillLpscDebit);

				logger.info(new StringBuilder("shouldChargeLpscOn:==== ").append(shouldChargeLpscOn).toString());

				if (shouldChargeLpscOn.compareTo(BigDecimal.ZERO) < 0) {
					logger.info("shouldChargeLpscOn is in Negative, so setting to zero");
					shouldChargeLpscOn = BigDecimal.ZERO;
				}

				BigDecimal shouldChargeLpsc = BigDecimal.ZERO;

				// Clamped to zero just above, so this recalculated surcharge is never negative.
				shouldChargeLpsc = calculateLPSC(shouldChargeLpscOn);

				logger.info(new StringBuilder("shouldChargeLpscOn:==== ").append(shouldChargeLpsc).toString());

				/**
				 * If shouldCharge LPSC is less than charged LPSC then Credit
				 */
				if (shouldChargeLpsc.compareTo(chargedLPSC) < 0) {

					// The credit is negative. Example: should charge 5 but 8 was charged, giving
					// -3. When the two are equal, neither branch runs and the credit and debit
					// from the earlier bill stay in place for the next one.
					provisionalBillLpscCredit = shouldChargeLpsc.subtract(chargedLPSC);

					logger.info(new StringBuilder("provisionalBillLpscCredit:==== ").append(provisionalBillLpscCredit)
							.toString());

					lPSCCredit = lPSCCredit.add(provisionalBillLpscCredit);

					logger.info(new StringBuilder("lPSCCredit:==== ").append(lPSCCredit).toString());

					prevProvisionalBillLpscCredit = provisionalBillLpscCredit;

					logger.info(new StringBuilder("prevProvisionalBillLpscCredit:==== ")
							.append(prevProvisionalBillLpscCredit).toString());
				}

				if (chargedLPSC.compareTo(shouldChargeLpsc) < 0) {

					// The debit is positive. Example: should charge 8 but 5 was charged, giving
					// +3.
					provisionalBillLpscDebit = shouldChargeLpsc.subtract(chargedLPSC);

					logger.info(new StringBuilder("provisionalBillLpscDebit:==== ").append(provisionalBillLpscDebit)
							.toString());

					lPSCDebit = lPSCDebit.add(provisionalBillLpscDebit);

					logger.info(new StringBuilder("lPSCDebit:==== ").append(lPSCDebit).toString());

					prevProvisionalBillLpscDebit = provisionalBillLpscDebit;

					logger.info(new StringBuilder("prevProvisionalBillLpscDebit:==== ")
							.append(prevProvisionalBillLpscDebit).toString());
				}

				// Carries the SOP billed above the per-cycle share into the next bill's
				// outstanding amount, where it is subtracted.
				prevBillArrearAdjustment = provSopAmount.subtract(currentSopForEachCycle);

				logger.info(new StringBuilder("prevBillArrearAdjustment:==== ").append(prevBillArrearAdjustment)
						.toString());

			} else {

				logger.info("in the else===== ");
				prevProvisionalBillLpscCredit = BigDecimal.ZERO;

				prevBillArrearAdjustment = BigDecimal.ZERO;

			}

			// Running total that is stored later as the provisional bill refund amount. Each bill
			// subtracts the absolute carried credit and adds the carried arrear adjustment. In the
			// else branch both are zero, so that bill adds nothing.
			creditToOutStdOnProfirmBill = creditToOutStdOnProfirmBill.subtract(prevProvisionalBillLpscCredit.abs())
					.add(prevBillArrearAdjustment);

			logger.info(
					new StringBuilder("creditToOutStdOnProfirmBill===== ").append(creditToOutStdOnProfirmBill).toString());
		}

		logger.info(new StringBuilder("creditToOutStdOnProfirmBill :").append(creditToOutStdOnProfirmBill).toString());

		logger.info(new StringBuilder("provisionalBillLpscDebit outside loop :").append(provisionalBillLpscDebit).toString());

		logger.info(
				new StringBuilder("prevProvisionalBillLpscDebit outside loop :").append(prevProvisionalBillLpscDebit).toString());

		logger.info(new StringBuilder("lPSCCredit outside loop :").append(lPSCCredit).toString());

		logger.info(new StringBuilder("lPSCDebit outside loop :").append(lPSCDebit).toString());

		/**
		 * Storing the credit to outstanding amount in the provisional bill refund amount characteristic
		 */
		storeAmountInBillChar(creditToOutStdOnProfirmBill, getProvBillRfdAmtBillCharType());

		// Uses the same account-wide LPC-eligible balance query as getCurrentAmount.
		BigDecimal totalSop = calculateTotalSopForProfirm();
		logger.info(new StringBuilder("totalSop===== ").append(totalSop).toString());

		// The surcharge base is the total SOP minus all credits plus all debits, clamped to zero
		// just below.
		BigDecimal effectiveOutStdForLpsc = totalSop.subtract(lPSCCredit.abs()).add(lPSCDebit);

		if (effectiveOutStdForLpsc.compareTo(BigDecimal.ZERO) < 0) {
			effectiveOutStdForLpsc = BigDecimal.ZERO;
		}

		logger.info(new StringBuilder("effectiveOutStdForLpsc===== ").append(effectiveOutStdForLpsc).toString());

		/**
		 * If Count of Provisional Bills > 0 then need to calculate LPSC on effective OutStd Amount (ie)
		 * CurrentSop-CreditAmount of provisional Bill + DebitAmount in Provisional Bill
		 */

		BigDecimal effectiveLPSC = calculateLPSC(effectiveOutStdForLpsc);
		// With a zero-clamped base and a non-negative rate, the result is not expected to be
		// negative; the check below still guards against it.
		logger.info(new StringBuilder("effectiveLPSC===== ").append(effectiveLPSC).toString());

		if (effectiveLPSC.compareTo(BigDecimal.ZERO) < 0) {
			effectiveLPSC = BigDecimal.ZERO;
		}

		// Stored in the same characteristic types that the normal path uses, so later runs read
		// them back through getBillCompletionProvisionalOutStandingAmount.
		storeAmountInBillChar(effectiveOutStdForLpsc, getLPSCOstAmtCharType());
		storeAmountInBillChar(effectiveLPSC, getLPSCAmtCharType());

		logger.info(new StringBuilder("lPSC===== ").append(lPSCDebit.add(lPSCCredit)).toString());

		// Net of per-bill credits (negative) and debits (positive); callers create a refund
		// adjustment only when this is below zero.
		return lPSCDebit.add(lPSCCredit);
	}

	/**
	 * Looks up the account's SA whose type code equals the configured LPSC SA type. It returns
	 * null when there is none and takes the first row when there are several.
	 */
	private ServiceAgreement_Id getLPSCSaID() {
		System.out.print("");

		ServiceAgreement_Id lpscSa = null;

		StringBuilder getLpscSaId = new StringBuilder();

		getLpscSaId.append("\tfrom ServiceAgreement sa ");
		getLpscSaId.append("\twhere sa.account = :accountId ");
		getLpscSaId.append("\tand sa.serviceAgreementType.id.saType=:lpscSaType ");

		CisDivision_Id cisDiv = account.getDivisionId();

		ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(cisDiv, getLPSCSaType());

		Query getLpscSaQuery = createQuery(getLpscSaId.toString());
		getLpscSaQuery.bindId("accountId", account.getId());
		getLpscSaQuery.bindStringProperty("lpscSaType", ServiceAgreementType.properties.saType, getLPSCSaType());

		getLpscSaQuery.addResult("saId", "sa.id");

		if (getLpscSaQuery.listSize() > 0) {
			lpscSa = (ServiceAgreement_Id) getLpscSaQuery.firstRow();
		}

		return lpscSa;
	}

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
		calculateTotalSopForProfirm.addResult("currentAmountSum", "sum(ft.currentAmount)");

		if (calculateTotalSopForProfirm.listSize() > 0) {
			totalSopForProfirm = ((Money) calculateTotalSopForProfirm.firstRow()).getAmount();
		}

		return totalSopForProfirm;
	}

	/**
	 * @param adjustmentType
	 * @param serviceAgreement_Id
	 * @param adjAmount
	 * @return
	 */
	private String createAdjustment(AdjustmentType adjustmentType, ServiceAgreement_Id serviceAgreement_Id, String adjAmount) {
		// Builds a dom4j request for the C1-CreateAdjustmentWithAppr business service and runs it
		// synchronously through BusinessServiceDispatcher. It returns the adjustmentId element
		// from the response.
		Document request = DocumentHelper.createDocument();

		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(serviceAgreement_Id.getIdValue().trim());
		root.addElement("adjustmentType").addText(adjustmentType.getId().getIdValue().trim());
		// Scales to two decimals, rounding half-up. Example: "-3" becomes "-3.00".
		root.addElement("adjustmentAmount").addText(new BigDecimal(adjAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();

		String adjId = rootResult.elementText("adjustmentId");

		logger.info(new StringBuilder("Adjustment Id : ").append(adjId).toString());

		return adjId;

	}

	/**
	 * Non-BR path: earlier bills are the cancelled provisional bills on the master SA. The account
	 * parameter is not read, because the helpers use the account field instead.
	 */
	private void calculateNonBrLpsc(ServiceAgreement_Id masterSaId, Account account) {

		/**
		 * Getting the Provisional Bills
		 */
		List<Bill_Id> cancelledProvisionalBillList = getCancelledProvisionalBillSegmentSize(masterSaId);

		/**
		 * Getting the Size of Cancelled Provisional Bills
		 */
		long cancelledProvisionalBillSize = cancelledProvisionalBillList.size();

		/**
		 * If No Provisional Bills Found, then Calculate Normal LPSC
		 */
		if (cancelledProvisionalBillSize == 0) {

			logger.info(new StringBuilder(" Number of Provisional Bills : ").append(cancelledProvisionalBillSize)
					.append("\tso Normal LPSC Shall be Calculated  ....").toString());
			getNormalLPSCAmount();
		}

		/**
		 * If Provisional Bills Found, then Calculate Profirm LPSC
		 */
		else if (cancelledProvisionalBillSize > 0) {

			System.out.println();

			// Also writes the refund, outstanding and LPSC characteristics on the current bill as
			// a side effect, whatever the sign of the result.
			BigDecimal lpsc = calculateProfirmLPSC(cancelledProvisionalBillList);

			if (lpsc.compareTo(BigDecimal.ZERO) < 0) {

				// A negative net amount is posted as a refund adjustment on the LPSC SA, with the
				// amount passed in as its negative string form.
				createAdjustment(getRefundAdjType(), getLPSCSaID(), lpsc.toString());
			}

		}

		logger.info(" LPSC Calculation  Algorithm Invokation Ends .....");
	}

	/**
	 * @param masterSaId
	 * @param account
	 */
	private void calculateLpscForBR(ServiceAgreement_Id masterSaId, Account account) {

		// BR path: earlier bills come from the revision that checkBRThreeOrBRFour stored in
		// brevId, not from a query on the master SA.
		List<Bill_Id> cancelledBillList = getCancelledBillListForBR();

		long cancelledBillSize = cancelledBillList.size();

		if (cancelledBillSize == 0) {

			logger.info(new StringBuilder(" Number of Provisional Bills : ").append(cancelledBillSize)
					.append("   so Normal LPSC Shall be Calculated  ....").toString());
			getNormalLPSCAmount();
		}

		/**
		 * If Provisional Bills Found, then Calculate Profirm LPSC
		 */
		else if (cancelledBillSize > 0) {

			System.out.println();

			// Follows the same reconciliation as the non-BR path, but runs it over the revision's
			// bills in start-date order.
			BigDecimal lpsc = calculateProfirmLPSC(cancelledBillList);

			if (lpsc.compareTo(BigDecimal.ZERO) < 0) {

				createAdjustment(getRefundAdjType(), getLPSCSaID(), lpsc.toString());
			}

		}

		logger.info(" LPSC Calculation  Algorithm Invokation Ends .....");
	}

}
