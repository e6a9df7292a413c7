package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
import com.norritec.cm.domain.billing.lpc.CmLpsc;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.List;

public class CmExtractForSBM extends CmExtractForSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);

	// Fiscal years run from April 1 to March 31
	private PrevCurrFlgLookup getFiscalYear(Date date) {

		PrevCurrFlgLookup returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;

		// With system year Y, the previous window is April 1 of Y-2 to March 31 of Y-1, and the
		// current window is April 1 of Y-1 to March 31 of Y.
		Date previousFiscalYearStartDate = new Date(getSystemDateTime().addYears(-2).getYear(), Month.APRIL, 1);
		Date previousFiscalYearEndDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.MARCH, 31);
		Date currentFiscalYearStartDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.APRIL, 1);
		Date currentFiscalYearEndDate = new Date(getSystemDateTime().getYear(), Month.MARCH, 31);
		if (date.compareTo(currentFiscalYearStartDate) > 0 && date.compareTo(currentFiscalYearEndDate) < 0) {
			returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
		} else if (date.compareTo(previousFiscalYearStartDate) > 0
				&& date.compareTo(previousFiscalYearEndDate) < 0) {
			returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
		} else if (date.compareTo(previousFiscalYearStartDate) < 0) {
			returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
		}
		return returnCurrFlgLookup;
	}

	/**
	 * Returns the computed SA balance at index 0 and the rounded arrears at index 1; ftRow must
	 * carry BILL_ID.
	 */
	private BigDecimal[] retiveArrearAmount(ServiceAgreement serviceAgreement, SQLResultRow ftRow) {

		BigDecimal[] returnCurrentAndArrear = { BigDecimal.ZERO, BigDecimal.ZERO };
		BigDecimal currentBalanceOfSA = BigDecimal.ZERO;
		BigDecimal currentChargesOfLastBillsOfSA = BigDecimal.ZERO;
		BigDecimal arrearsInLastBill = BigDecimal.ZERO;

		String billId = ftRow.getString("BILL_ID");
		Bill lastBill = new Bill_Id(billId).getEntity();

		// Bill segment and cancellation transactions whose parent is this same bill are the bill's
		// own charges.
		Query<Money> saCurrentBillChargs = createQuery(
				"from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
						+ " and ft.billId=:bill " + " and ft.parentId=:bill ");

		saCurrentBillChargs.bindEntity("bill", lastBill);
		saCurrentBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
		saCurrentBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);

		saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");

		BigDecimal currentBillingCharges = saCurrentBillChargs.firstRow().getAmount();

		// Same transaction types on this bill but with another parent are corrections of earlier
		// billing.
		Query<Money> saHistoricalBillChargs = createQuery(
				"from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
						+ " and ft.billId=:bill " + " and ft.parentId !=:bill ");

		saHistoricalBillChargs.bindEntity("bill", lastBill);
		saHistoricalBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
		saHistoricalBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);

		saHistoricalBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");

		BigDecimal historicalBillingCorrectionsOfSA = saHistoricalBillChargs.firstRow().getAmount();

		Query<Money> saNonBillChargs = createQuery("from FinancialTransaction ft "
				+ " where ft.financialTransactionType in (:ad, :ax) " + " and ft.billId=:bill " + " and ft.parentId !=:bill ");

		saNonBillChargs.bindEntity("bill", lastBill);
		saNonBillChargs.bindLookup("ad", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		saNonBillChargs.bindLookup("ax", FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);

		saNonBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");

		BigDecimal nonBillingCharges = saNonBillChargs.firstRow().getAmount();

		// The balance is the sum of the three partial sums: own charges, corrections and
		// adjustments.
		currentBalanceOfSA = currentBillingCharges.add(historicalBillingCorrectionsOfSA).add(nonBillingCharges);

		Query<BillSaBalanceSnapshot> currentChargesOnSA = createQuery(
				"from BillSaBalanceSnapshot billSa " + " where billSa.id.bill=:bill ");

		currentChargesOnSA.bindEntity("bill", lastBill);

		// Only the first snapshot row of the bill is read.
		BillSaBalanceSnapshot billSa = currentChargesOnSA.firstRow();

		currentChargesOfLastBillsOfSA = billSa.getCurrentAmount().getAmount();

		// Arrears are the snapshot's current amount minus the computed balance.
		arrearsInLastBill = currentChargesOfLastBillsOfSA.subtract(currentBalanceOfSA);

		// Ceiling rounds toward positive infinity to whole units, so 12.10 becomes 13 and -12.90
		// becomes -12.
		arrearsInLastBill = arrearsInLastBill.setScale(0, BigDecimal.ROUND_CEILING);
		logger.info("currentBalanceOfSA: " + currentBalanceOfSA);
		logger.info("arrearsInLastBill: " + arrearsInLastBill);
		returnCurrentAndArrear[0] = currentBalanceOfSA;
		returnCurrentAndArrear[1] = arrearsInLastBill;

		return returnCurrentAndArrear;
	}

	BigDecimal arrearOfLatestBill = BigDecimal.ZERO;

	private List<SQLResultRow> extractBillsOfSa(ServiceAgreement serviceAgreement) {

		// Lists bills with at least one frozen segment for the SA, with the most recently
		// completed first.
		PreparedStatement extractBill = createPreparedStatement(" SELECT * FROM CI_BILL  WHERE EXISTS "
				+ "(SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = CI_BILL.BILL_ID "
				+ " AND CI_BSEG.SA_ID = :saId " + " AND CI_BSEG.BSEG_STAT_FLG=:bsegStatus) " + " ORDER BY COMPLETE_DTTM DESC ");

		extractBill.bindId("saId", serviceAgreement.getId());
		extractBill.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

		return extractBill.list();

	}
	
	private List<SQLResultRow> extractBillsOfSaWithArrearDate(ServiceAgreement serviceAgreement) {

		// The join with CI_FT yields one row per financial transaction, so a bill can repeat, each
		// copy with that transaction's ARS_DT; segment status is not filtered here.
		PreparedStatement extractBill = createPreparedStatement(" SELECT bill.BILL_ID, bill.ACCT_ID, bill.BILL_STAT_FLG, bill.BILL_DT, bill.DUE_DT, bill.CRE_DTTM, bill.COMPLETE_DTTM, " +
				" bill.LATE_PAY_CHARGE_SW, bill.LATE_PAY_CHARGE_DT, bill.ALLOW_REOPEN_SW, bill.NEXT_CR_RVW_DT, bill.CR_NOTE_FR_BILL_ID, " +
				" bill.ALT_BILL_ID, bill.APAY_CRE_DT, bill.APAY_AMT, bill.ARCHIVE_SW, bill.APAY_STOP_USER_ID, " +
				" bill.APAY_STOP_DTTM, bill.APAY_STOP_AMT, bill.APAY_STOP_CRE_DT, bill.DOC_ID, bill.DOC_TYPE_FLG, " +
				" bill.OFFCYC_BGEN_ID, ft.ars_dt as ARS_DT " +
				" FROM CI_BILL bill, CI_FT ft " +
				" WHERE EXISTS " +
				"(SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = bill.BILL_ID "
				+ " AND CI_BSEG.SA_ID = :saId ) " 
				+ " AND ft.bill_id = bill.bill_id " 
				+ " ORDER BY COMPLETE_DTTM DESC ");

		extractBill.bindId("saId", serviceAgreement.getId());

		return extractBill.list();

	}
	 
	/**
	 * Orders CmLpsc items by LPC date, earliest first; any other element type fails the cast.
	 */
	class CmLpscSort implements Comparator {
		public int compare(Object a, Object b) {
			CmLpsc lpcOne = null;
			CmLpsc lpcTwo = null;
			lpcOne = (CmLpsc) a;
			lpcTwo = (CmLpsc) b;
			return lpcOne.getLpcDate().compareTo(lpcTwo.getLpcDate());
		}
	}

	private BigInteger[] provOptVal = new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };
	private BigInteger[] avgOptVal = new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };
	private String tariffType;
	BigInteger count = BigInteger.ZERO;
	BigDecimal defineRate = BigDecimal.ZERO;
	private SQLResultRow latestBSegData;

	/**
	 * Scales by 10^Rpl, rounds half up, then scales back, so Round(1.25f, 1) gives 12.5, then 13,
	 * then 1.3.
	 */
	public float Round(float Rval, int Rpl) {
		float p = (float) Math.pow(10, Rpl);
		Rval = Rval * p;
		float tmp = Math.round(Rval);
		return (float) tmp / p;
	}

}
