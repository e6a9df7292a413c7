package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Read-only lookups of bill, payment, adjustment and calculation-line amounts. Money results are
 * built in INR.
 */
public class CmBillInfoForMOBServiceRevised extends CmBillInfoForMOBServiceRevised_Gen {

	Logger logger = LoggerFactory.getLogger(CmBillInfoForMOBServiceRevised.class);
	
	/**
	 * Starts empty, so the rebate sequence is 6080 until a category code is assigned.
	 */
	String categoryType = "";

	/**
	 * Returns the initial service quantity of the first matching segment quantity row for this
	 * bill, service agreement and SQI code, or zero when no row matches.
	 */
	public BigDecimal getSQIValue(Bill_Id billid, ServiceAgreement_Id sAgreement_Id, String sqiVal) {
		logger.info("into the getSQIValue funcation");
		BigDecimal sqiAmt = BigDecimal.ZERO;
		Query sqValQuery = createQuery(
				" FROM BillSegment bseg,BillSegmentServiceQuantity bseq WHERE bseg.id=bseq.id.billSegment AND bseg.billId=:billId "
						+ " AND bseg.serviceAgreement=:saId "
						+ " AND bseq.id.serviceQuantityIdentifier=:sqiCD ");
		sqValQuery.bindId("saId", sAgreement_Id);
		sqValQuery.bindId("billId", billid);
		sqValQuery.bindStringProperty("sqiCD",
				BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, sqiVal);
		sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
		sqValQuery.addResult("bsegVal", "bseg.id");
		if (notNull(sqValQuery.firstRow())) {
			QueryResultRow sqiValRow = (QueryResultRow) sqValQuery.firstRow();
			BigDecimal tempVal = (BigDecimal) sqiValRow.get("INIT_SQ");
			sqiAmt = tempVal;
		}

		logger.info("sqi amount value is: " + sqiAmt);
		return sqiAmt;
	}

	public BigDecimal getbounceChqAmt(Account_Id acctId, Date startDate, Date endDate) {
		logger.info("into the getbounceChqAmt funcation values of the start date is:" + startDate
				+ " and end date is:" + endDate);
		PreparedStatement preparedStatement = null;
		PreparedStatement preparedStatement2 = null;
		BigDecimal bounceCHQAmt = BigDecimal.ZERO;
		String payEvtId = "";
		// to get the bounce check chq amt
		String payEvtChkQuery = " SELECT pevt.PAY_EVENT_ID,pevt.PAY_DT  "
				+ " FROM CI_PAY cpay,CI_PAY_EVENT pevt "
				+ " WHERE cpay.PAY_EVENT_ID=pevt.PAY_EVENT_ID "
				+ " AND cpay.ACCT_ID=:accountId "
				+ " AND pevt.PAY_DT>=:stDt "
				+ " AND pevt.PAY_DT<=:endDt "
				+ " ORDER BY pevt.CRE_DTTM desc ";

		preparedStatement = createPreparedStatement(payEvtChkQuery.toString());
		preparedStatement.bindId("accountId", acctId);
		preparedStatement.bindDate("stDt", startDate);
		preparedStatement.bindDate("endDt", endDate);
		// Only the most recently created payment event in the date range is checked. An older
		// bounced cheque in the same range is not counted.
		if (notNull(preparedStatement.firstRow())) {
			payEvtId = (String) preparedStatement.firstRow().get("PAY_EVENT_ID");
		}

		if (StringUtilities.notEmptyOrBlank(payEvtId)) {
			PaymentEvent_Id paymentEvent_Id = new PaymentEvent_Id(payEvtId);
			// Counts only a cheque tender cancelled with reason CB or CBNS. Only the first such
			// tender row of the event is returned, and zero if there is none.
			String payTndrChkQuery = " SELECT TENDER_AMT,PAY_EVENT_ID FROM CI_PAY_TNDR "
					+ " WHERE PAY_EVENT_ID=:payEvtId " + " AND TENDER_TYPE_CD='CHEK' "
					+ " AND CAN_RSN_CD IN ('CB','CBNS') ";
			preparedStatement2 = createPreparedStatement(payTndrChkQuery.toString());
			preparedStatement2.bindId("payEvtId", paymentEvent_Id);
			if (notNull(preparedStatement2.firstRow())) {
				bounceCHQAmt = (BigDecimal) preparedStatement2.firstRow().get("TENDER_AMT");
			}

		}

		logger.info("bounce check amount value is: " + bounceCHQAmt);
		return bounceCHQAmt;
	}

	public Money getDebtCredtAmt(Bill_Id bill_Id) {
		logger.info("into the getDebtCredtAmt funcation");
		// Starting from zero INR means the sum comes back zero, not null, when no transaction
		// matches.
		Money currAmtSumValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		Query ftQuery = createQuery("From FinancialTransaction ft "
				+ " Where ft.billId=:billId "
				+ " and ft.financialTransactionType=:ftType "
				+ " and ft.parentId IN ('MISCCHRG','CONVCR','DEBCRED','MISC')");
		ftQuery.bindId("billId", bill_Id);
		ftQuery.bindLookup("ftType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		ftQuery.addResult("CURAMT", "ft.currentAmount");
		ftQuery.addResult("billId", "ft.billId");
		// Adds the current amounts of all adjustment transactions on the bill under the four
		// listed parent codes. For example, 200 and -50 give 150. With none the result stays zero
		// INR.
		if (ftQuery.listSize() > 0) {
			List<QueryResultRow> resultRoqList = ftQuery.list();
			for (QueryResultRow sqiValRow : resultRoqList) {
				currAmtSumValue = currAmtSumValue.add((Money) sqiValRow.get("CURAMT"));
			}
		}

		logger.info("total debitCredit amount  value is: " + currAmtSumValue);
		return currAmtSumValue;

	}

	public Money getFTSumAginstAdjAmt(Bill_Id bill_Id, String AdjType) {
		logger.info("into the getFTSumAginstAdjAmt funcation");
		Money ftAmtValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		Query ftQuery = createQuery("From FinancialTransaction ft "
				+ " Where ft.billId=:billId "
				+ " and ft.financialTransactionType=:ftType "
				+ " and ft.parentId =:adjTypeCD ");
		ftQuery.bindId("billId", bill_Id);
		ftQuery.bindLookup("ftType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		ftQuery.bindStringProperty("adjTypeCD", FinancialTransaction.properties.parentId, AdjType);
		ftQuery.addResult("CURAMT", "ft.currentAmount");
		ftQuery.addResult("billId", "ft.billId");
		// Returns the current amount of the first matching adjustment row only, not a total. The
		// query sets no order, so with several matching rows any one of them may come back.
		if (notNull(ftQuery.firstRow())) {
			QueryResultRow sqiValRow = (QueryResultRow) ftQuery.firstRow();

			ftAmtValue = (Money) sqiValRow.get("CURAMT");

		}

		logger.info("FT Amount against parent id" + AdjType + " value is: " + ftAmtValue);
		return ftAmtValue;

	}

	/**
	 * The characteristic type code is compared trimmed and case-insensitively, and the first match
	 * wins. An empty string comes back when nothing matches or when the type is neither ad hoc,
	 * predefined nor foreign key.
	 */
	public String getBillCharVal(CharacteristicType characteristicType, Bill bill) {
		logger.info("into the get bill char funcation");
		String charValue = "";
		Set billCharSet = bill.getCharacteristics().asSet();
		Iterator billCharItr = billCharSet.iterator();
		while (billCharItr.hasNext()) {
			BillCharacteristic billCharacteristic = (BillCharacteristic) billCharItr.next();
			String charType = billCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				// The value field read depends on the characteristic type's kind, not on which
				// field of the bill characteristic is filled in.
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = billCharacteristic.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = billCharacteristic.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = billCharacteristic.getCharacteristicValueForeignKey1();
				}
				break;
			}

		}

		logger.info("End of the get bill char funcation, Char value is:" + charValue);
		return charValue;
	}
	
	
	
	/**
	 * Returns an empty map when the account has no frozen payment. Otherwise the map holds the
	 * keys payAmt and payDt from the payment with the latest event date.
	 */
	public HashMap<String, Object> getLastPaymentDateandAmount(Bill bill) {
		logger.info("into the getLastPaymentDateandAmount funcation");
		HashMap<String, Object> lastPayVal = new HashMap<String, Object>();
		Money lastPayAmtValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		Date lastPayDate = null;
		Query<QueryResultRow> payQuery = createQuery("from Payment pay,PaymentEvent event "
				+ " where pay.account=:acct "
				+ " and pay.paymentEvent=event.id "
				+ " and pay.paymentStatus=:payStFlg");
		payQuery.bindEntity("acct", bill.getAccount());
		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);
		payQuery.addResult("paymentDate", "event.paymentDate");
		payQuery.addResult("Payment", "pay.id");
		// Sorting by payment date descending makes the first row the latest payment.
		payQuery.orderBy("paymentDate", -1);
		if (notNull(payQuery.firstRow())) {
			QueryResultRow queryResultRow = payQuery.firstRow();
			Payment_Id payment_Id = (Payment_Id) queryResultRow.get("Payment");
			lastPayDate = payment_Id.getEntity().getPaymentEvent().getPaymentDate();
			lastPayAmtValue = payment_Id.getEntity().getPaymentAmount();
			lastPayVal.put("payAmt", lastPayAmtValue);
			lastPayVal.put("payDt", lastPayDate);

		}

		logger.info(" last payment Amount is :" + lastPayAmtValue + "last payment date value is: " + lastPayDate);
		return lastPayVal;

	}

	/**
	 * The returned map always holds all twelve keys. Each charge stays zero when no frozen segment
	 * matches the bill and service agreement.
	 */
	public Map<String, Money> getBsegCalLineVal(Bill bill, ServiceAgreement_Id serviceAgreement_Id) {

		Map<String, Money> calLineMap = new HashMap<String, Money>();
		BillSegment bseg = null;

		// rc seq number
		BigInteger enrgyCharge = new BigInteger("3000");
		java.math.BigInteger fixedEnergyCharge = new BigInteger("1000");
		java.math.BigInteger regulatorySurcharge = new BigInteger("4055");
		java.math.BigInteger minimumCharge = new BigInteger("3500");
		java.math.BigInteger excessDemandPenalty = new BigInteger("4600");
		java.math.BigInteger tarifRcSeq = new BigInteger("6150");
		java.math.BigInteger PWTRebate = null;
		java.math.BigInteger PWTRebateCross = new BigInteger("6100");

		// The PWT rebate sequence depends on categoryType: codes 25, 67 and 68 (trimmed,
		// case-insensitive) read sequence 400, and every other value, including the initial empty
		// string, reads 6080.
		if (categoryType.trim().equalsIgnoreCase("25") || categoryType.trim().equalsIgnoreCase("67")
				|| categoryType.trim().equalsIgnoreCase("68")) {
			PWTRebate = new BigInteger("400");
		} else {

			PWTRebate = new BigInteger("6080");
		}

		java.math.BigInteger electricityDutyOld = new BigInteger("4000");
		java.math.BigInteger electricityDuty = new BigInteger("6300");
		java.math.BigInteger lowPFSurcharge = new BigInteger("4700");
		java.math.BigInteger rcSeqValue = new BigInteger("6170");

		// Calcuation line amt

		Money enrCharge = Money.ZERO;
		Money fixedEneCharge = Money.ZERO;
		Money reguCharge = Money.ZERO;
		Money minCharge = Money.ZERO;
		Money excDemandCharge = Money.ZERO;
		Money electDutyCharge = Money.ZERO;
		Money lowPFCharge = Money.ZERO;
		Money electDutyChargeOld = Money.ZERO;
		Money pwtRebateAmt = Money.ZERO;
		Money pwtRebateAmtCross = Money.ZERO;
		Money tariffAmt = Money.ZERO;
		Money rcSeqValueAmt = Money.ZERO;

		Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg "
				+ " where bseg.billSegmentStatus=:bsegStatus "
				+ " and bseg.serviceAgreement=:sa and "
				+ " bseg.billId=:billId");
		extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa", serviceAgreement_Id.getEntity());
		extractLatestBillSegment.bindEntity("billId", bill);
		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		extractLatestBillSegment.orderBy("bsegEndDt", -1);
		// The list is still read after the error is added. With no rows, bseg stays null and the
		// zero values are returned.
		if (isNull(extractLatestBillSegment.firstRow())) {
			addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
		}
		List<QueryResultRow> bsegIdResultRows = (List<QueryResultRow>) extractLatestBillSegment.list();

		// Each pass overwrites bseg, so after the loop it holds the segment from the last row in
		// list order, not the first row of the end-date-descending sort.
		if (notNull(bsegIdResultRows)) {
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();
			}
		}
		if (notNull(bseg)) {
			enrCharge = getCalLineVal(bseg, enrgyCharge);
			logger.info("energy charge value is: " + enrCharge);
			fixedEneCharge = getCalLineVal(bseg, fixedEnergyCharge);
			logger.info("fixed energy charge value is: " + fixedEneCharge);
			reguCharge = getCalLineVal(bseg, regulatorySurcharge);
			logger.info("regulatory  charge value is: " + reguCharge);
			minCharge = getCalLineVal(bseg, minimumCharge);
			logger.info("minimum charge value is: " + minCharge);
			excDemandCharge = getCalLineVal(bseg, excessDemandPenalty);
			logger.info("excess demand  value is: " + excDemandCharge);
			electDutyCharge = getCalLineVal(bseg, electricityDuty);
			logger.info("electric duty value is: " + electDutyCharge);
			lowPFCharge = getCalLineVal(bseg, lowPFSurcharge);
			logger.info("low PF charge value is: " + lowPFCharge);
			electDutyChargeOld = getCalLineVal(bseg, electricityDutyOld);
			logger.info("4000 comp or old electric duty value is: " + electDutyChargeOld);
			pwtRebateAmt = getCalLineVal(bseg, PWTRebate);
			logger.info("6080 amt value is: " + pwtRebateAmt);
			pwtRebateAmtCross = getCalLineVal(bseg, PWTRebateCross);
			logger.info("6100 amt value is: " + pwtRebateAmtCross);
			tariffAmt = getCalLineVal(bseg, tarifRcSeq);
			logger.info("6150 amt value is: " + tariffAmt);
			rcSeqValueAmt = getCalLineVal(bseg, rcSeqValue);
			logger.info("6170 amt value is: " + rcSeqValueAmt);
		}
		calLineMap.put("ENECH", enrCharge);
		calLineMap.put("FIXENECH", fixedEneCharge);
		calLineMap.put("REGUSURCH", reguCharge);
		calLineMap.put("MINCH", minCharge);
		calLineMap.put("EXDMNDCH", excDemandCharge);
		calLineMap.put("ELECTDUTYCH", electDutyCharge);
		calLineMap.put("LOWPFCH", lowPFCharge);
		calLineMap.put("ELECTDUTYOLD", electDutyChargeOld);
		calLineMap.put("PWTREBATE", pwtRebateAmt);
		calLineMap.put("CROSSSUBSIDY", pwtRebateAmtCross);
		calLineMap.put("TARIFFSUBSIDY", tariffAmt);
		calLineMap.put("RCSEQVALAMT", rcSeqValueAmt);

		return calLineMap;

	}

	/**
	 * Sums CALC_AMT over every calculation line of the segment with this RC_SEQ. For example,
	 * lines of 120.50 and 30.00 give 150.50. With no lines the result is zero, and the currency is
	 * always INR.
	 */
	public Money getCalLineVal(BillSegment billSegment, BigInteger rcSeqNO) {
		PreparedStatement preparedStatement = null;
		Money calcAmt = Money.ZERO;
		BigDecimal tempCalcAmt = BigDecimal.ZERO;
		String extractBillSegmentCL = " SELECT calc.BSEG_ID,calc.RC_SEQ,calc.CALC_AMT,calc.DESCR_ON_BILL "
				+ " FROM CI_BSEG_CALC_LN calc WHERE bseg_id=:bsegId "
				+ " AND RC_SEQ=:rcSeq";
		preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
		preparedStatement.bindEntity("bsegId", billSegment);
		preparedStatement.bindBigInteger("rcSeq", rcSeqNO);
		if (notNull(preparedStatement.list())) {

			List<SQLResultRow> sqlResultRow = preparedStatement.list();
			for (SQLResultRow row : sqlResultRow) {
				tempCalcAmt = tempCalcAmt.add((BigDecimal) row.get("CALC_AMT"));
			}

		}
		calcAmt = new Money(tempCalcAmt, new Currency_Id("INR"));
		return calcAmt;
	}
}
