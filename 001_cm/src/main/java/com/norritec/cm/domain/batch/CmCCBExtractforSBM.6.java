package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRecurringCharge;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.MeterLocationHistory;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
import com.norritec.cm.domain.billing.LatePaymentChargeStructure;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.List;

public class CmCCBExtractforSBM extends CmCCBExtractforSBM_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmCCBExtractforSBM.class);
	public static class Worker extends CmCCBExtractforSBM_Gen.CmCCBExtractforSBMWorker_Gen {
		String[] add;
		/**
		 * Defaults to the system date at worker creation; replaced only when a non-PROV segment is
		 * found for an SA.
		 */
		Date lastNonProvBsegDt = getSystemDateTime().getDate();
    	BillSegment_Id lastNonProvBsegId = BillSegment_Id.NULL ;
		private PrevCurrFlgLookup getFiscalYear(Date date) {
			PrevCurrFlgLookup returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
			Date previousFiscalYearStartDate = new Date(this.getSystemDateTime().addYears(-2).getYear(),
					Month.APRIL, 1);
			Date previousFiscalYearEndDate = new Date(this.getSystemDateTime().addYears(-1).getYear(),
					Month.MARCH, 31);
			Date currentFiscalYearStartDate = new Date(this.getSystemDateTime().addYears(-1).getYear(),
					Month.APRIL, 1);
			Date currentFiscalYearEndDate = new Date(this.getSystemDateTime().getYear(), Month.MARCH, 31);

			// Comparisons are strict, so only dates strictly inside a window match it. With a
			// system date in 2024 the current window is 1 Apr 2023 to 31 Mar 2024 and the previous
			// is 1 Apr 2022 to 31 Mar 2023; anything before the previous start is PREVIOUS, and
			// any other date keeps the CURRENT default.
			if (date.compareTo(currentFiscalYearStartDate) > 0
					&& date.compareTo(currentFiscalYearEndDate) < 0) {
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
		 * Returns a pair for the SA on the bill named by BILL_ID in the row: index 0 is the
		 * balance from bill segment and cancellation transactions created by that bill, plus
		 * prior-bill corrections swept onto it, plus adjustments; index 1 is the arrears.
		 */
		private BigDecimal[] retiveArrearAmount(ServiceAgreement serviceAgreement,
				SQLResultRow ftRow) {
			BigDecimal[] returnCurrentAndArrear = new BigDecimal[]{BigDecimal.ZERO,
		              	BigDecimal.ZERO};
			BigDecimal currentBalanceOfSA = BigDecimal.ZERO;
			BigDecimal currentChargesOfLastBillsOfSA = BigDecimal.ZERO;
			BigDecimal arrearsInLastBill = BigDecimal.ZERO;
			String billId_ = ftRow.getString("BILL_ID");
			Bill lastBill = new Bill_Id(billId_).getEntity();
			Query<Money> saCurrentBillChargs = createQuery(
							"from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
									+ " and ft.billId=:bill " + " and ft.parentId=:bill "
									+ " and ft.serviceAgreement=:sa");
					saCurrentBillChargs.bindEntity("bill", lastBill);
					saCurrentBillChargs.bindLookup("bs",
							FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
					saCurrentBillChargs.bindLookup("bx",
							FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
					saCurrentBillChargs.bindEntity("sa", serviceAgreement);
					saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
					BigDecimal currentBillingCharges = saCurrentBillChargs.firstRow().getAmount();
					
					// get historical Billing charges (historical bill correction)
					BigDecimal historicalBillingCorrectionsOfSA = BigDecimal.ZERO;
					Query<Money> saHistoricalBillChargs = createQuery(
							"from FinancialTransaction ft "
									+ " where ft.financialTransactionType in (:bs, :bx) "
									+ " and ft.billId=:bill " + " and ft.parentId !=:bill "
									+ " and ft.serviceAgreement=:serviceAgreement ");
					saHistoricalBillChargs.bindEntity("serviceAgreement",serviceAgreement);
					saHistoricalBillChargs.bindEntity("bill", lastBill);
					saHistoricalBillChargs.bindLookup("bs",	FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
					saHistoricalBillChargs.bindLookup("bx",
							FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
					saHistoricalBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
					// When the last bill is a credit note for another bill, historical corrections
					// are left at zero and only charges and adjustments count.
					if (notNull(lastBill.getCrNoteFromBillId())){
						historicalBillingCorrectionsOfSA = BigDecimal.ZERO;
					}else{
						historicalBillingCorrectionsOfSA = saHistoricalBillChargs
									.firstRow().getAmount();
					}
					// get the Non-bill Charges =(Adjustments)
					Query<Money> saNonBillChargs = createQuery(
							"from FinancialTransaction ft "
									+ " where ft.financialTransactionType in (:ad, :ax) "
									+ " and ft.billId=:bill " + " and ft.parentId !=:bill "
									+ " and ft.serviceAgreement=:sa");
					saNonBillChargs.bindEntity("bill", lastBill);
					saNonBillChargs.bindLookup("ad",
							FinancialTransactionTypeLookup.constants.ADJUSTMENT);
					saNonBillChargs.bindLookup("ax",
							FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);
					saNonBillChargs.bindEntity("sa", serviceAgreement);
					saNonBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
					BigDecimal nonBillingCharges = saNonBillChargs.firstRow().getAmount();
					
					// sum the current balance of SA
					currentBalanceOfSA = currentBillingCharges.add(
							historicalBillingCorrectionsOfSA).add(nonBillingCharges);
					// get the last bill charges
					Query<BillSaBalanceSnapshot> currentChargesOnSA = createQuery(
							"from BillSaBalanceSnapshot billSa "
									+ " where billSa.id.bill=:bill "
									+ " and billSa.id.serviceAgreement=:sa ");
					currentChargesOnSA.bindEntity("bill", lastBill);
					currentChargesOnSA.bindEntity("sa", serviceAgreement);
					BillSaBalanceSnapshot billSa = currentChargesOnSA.firstRow();
					currentChargesOfLastBillsOfSA = billSa.getCurrentAmount().getAmount();
					// Arrears are the SA's current amount on the last bill's balance snapshot
					// minus the balance summed above; a snapshot of 500 against a balance of 300
					// gives arrears of 200.
					arrearsInLastBill = currentChargesOfLastBillsOfSA.subtract(currentBalanceOfSA);
					logger.info("currentBalanceOfSA: " + currentBalanceOfSA);
					logger.info("arrearsInLastBill: " + arrearsInLastBill);
					
			returnCurrentAndArrear[0] = currentBalanceOfSA;
			returnCurrentAndArrear[1] = arrearsInLastBill;

			return returnCurrentAndArrear;
		}

		BigDecimal arrearOfLatestBill = BigDecimal.ZERO;

		// bills with frozen or canceled segments of the SA that have not been credited, newest first
		private List<SQLResultRow> extractBillsOfSa(
				ServiceAgreement serviceAgreement) {
			PreparedStatement extractBill = createPreparedStatement(
					" SELECT * FROM CI_BILL "
							+ " WHERE EXISTS (SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = CI_BILL.BILL_ID "
							+ " AND CI_BSEG.SA_ID = :saId "
							+ " AND CI_BSEG.BSEG_STAT_FLG in (:bsegStatus, :bsegStatus1)) "
							+

							" AND NOT EXISTS (SELECT 1 FROM CI_BILL BILL1  "
							+ "\t\t\t\t\tWHERE BILL1.CR_NOTE_FR_BILL_ID = CI_BILL.BILL_ID"
							+ "\t\t\t\t\tAND BILL1.BILL_STAT_FLG = 'C') "
							+ " ORDER BY COMPLETE_DTTM DESC ");
			extractBill.bindId("saId", serviceAgreement.getId());
			extractBill.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			extractBill.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.CANCELED);
			return extractBill.list();
		}

		// bills of the SA together with the arrears date of their financial transactions, newest first
		private List<SQLResultRow> extractBillsOfSaWithArrearDate(
				ServiceAgreement serviceAgreement) {
			// The join to CI_FT returns one row per financial transaction, so a bill with several
			// transactions appears several times, each with its own ARS_DT.
			PreparedStatement extractBill = createPreparedStatement(
					" SELECT bill.BILL_ID, bill.ACCT_ID, bill.BILL_STAT_FLG, bill.BILL_DT, bill.DUE_DT, bill.CRE_DTTM, bill.COMPLETE_DTTM, "
							+ " bill.LATE_PAY_CHARGE_SW, bill.LATE_PAY_CHARGE_DT, bill.ALLOW_REOPEN_SW, bill.NEXT_CR_RVW_DT, bill.CR_NOTE_FR_BILL_ID, "
							+ " bill.ALT_BILL_ID, bill.APAY_CRE_DT, bill.APAY_AMT, bill.ARCHIVE_SW, bill.APAY_STOP_USER_ID, "
							+ " bill.APAY_STOP_DTTM, bill.APAY_STOP_AMT, bill.APAY_STOP_CRE_DT, bill.DOC_ID, bill.DOC_TYPE_FLG, "
							+ " bill.OFFCYC_BGEN_ID, ft.ars_dt as ARS_DT "
							+ " FROM CI_BILL bill, CI_FT ft "
							+ " WHERE EXISTS (SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = bill.BILL_ID "
							+ " AND CI_BSEG.SA_ID = :saId ) "
							+ " AND ft.bill_id = bill.bill_id "
							+ " ORDER BY COMPLETE_DTTM DESC ");
			extractBill.bindId("saId", serviceAgreement.getId());

			return extractBill.list();
		}

		class BillSegmentRegisterReadSort implements Comparator {

		    @Override
		    public int compare(Object first, Object second) {
			BillSegmentRegisterRead dt1 = null;
			BillSegmentRegisterRead dt2 = null;
			dt1 = (BillSegmentRegisterRead) first;
			dt2 = (BillSegmentRegisterRead) second;
			// Compares second to first, so register reads sort newest end read time first.
			return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
		    }
		}

		class CmLpscSort implements Comparator {
			@Override
			public int compare(Object first, Object second) {
				LatePaymentChargeStructure dt1 = null;
				LatePaymentChargeStructure dt2 = null;
				dt1 = (LatePaymentChargeStructure) first;
				dt2 = (LatePaymentChargeStructure) second;
				// Ascending by LPSC date, oldest first.
				return dt1.getLpscDate().compareTo(dt2.getLpscDate());
			}
		}

		class MeterLocationHistorySort implements Comparator {
			@Override
			public int compare(Object first, Object second) {
				MeterLocationHistory h1 = null;
				MeterLocationHistory h2 = null;
				h1 = (MeterLocationHistory) first;
				h2 = (MeterLocationHistory) second;
				// Ascending by location time, oldest first.
				return (h1.getLocationDateTime().compareTo(h2.getLocationDateTime()));
			}
		}

		private BigInteger[] provOptVal = new BigInteger[]{BigInteger.ZERO,	BigInteger.ZERO};
		private BigInteger[] avgOptVal = new BigInteger[]{BigInteger.ZERO, BigInteger.ZERO};
		private String tariffType;

		// joins the address lines and wraps them into chunks of at most 40 characters separated by ';'
		private String displayAddress(String adresses1, String adresses2, String adresses3, String adresses4){
			// The four lines are joined with nothing between them, and a null line throws.
			String addConcat= adresses1.concat(adresses2).concat(adresses3).concat(adresses4);
			String finalString = "";
			StringBuffer stBuffer = new StringBuffer();
			StringBuffer stBuffer1 = new StringBuffer();
			// Consecutive spaces give empty words, each of which adds another space to the chunk;
			// an empty input yields an empty result.
			String[] arr = addConcat.split(" ");
			int len = arr.length;
			for(int i=0;i<len; i++) {
				// The separating space is not counted, so a chunk can reach 41 characters. A word
				// longer than the limit is never split and forms its own chunk.
				if ((stBuffer.length() + arr[i].length())> 40) {
					stBuffer1.append(stBuffer);
					stBuffer1.append(";");
					finalString = stBuffer1.toString();
					stBuffer = new StringBuffer();
					stBuffer.append(arr[i]);
				} else {
					if (stBuffer.length()!= 0)
						stBuffer.append(" " );
					stBuffer.append(arr[i]);
				}

			}
			if (stBuffer.length()!= 0) {
				stBuffer1.append(stBuffer);
			}
			finalString = stBuffer1.toString();
			return finalString;
		}


		private BigDecimal getInstallmentAmount(ServiceAgreement_Id paSAId) {
		    Money agreedInstallmentAmount = Money.ZERO;
		    Date installmentStartDate = null;
		    Money currentBalance = Money.ZERO;
		    Money payoffBalance = Money.ZERO;
		    
		    Query<ServiceAgreementRecurringCharge> rch = createQuery("");

		    List<ServiceAgreementRecurringCharge> sarchList = rch.list();

		    for (ServiceAgreementRecurringCharge saRcHist : sarchList) {
		      agreedInstallmentAmount = saRcHist.getRecurringChargeAmount();

		      installmentStartDate = saRcHist.fetchIdEffectiveDate();
		    }
		    Query<FinancialTransaction> ftQuery1 = createQuery(" from FinancialTransaction ft where  ft.serviceAgreement: paSa ");
		    ftQuery1.bindId("paSa", paSAId);

		    List<FinancialTransaction> ftList = ftQuery1.list();

		    for (FinancialTransaction transaction : ftList) {
		      currentBalance = transaction.getCurrentAmount();
		      payoffBalance = transaction.getPayoffAmount();
		    }
		    return new BigDecimal("");
		  }

		private void getLastNonProvBsegEndDT(ServiceAgreement sa){
			String LAST_NON_PROV_BSEG_ENDDT_QUERYSTR = " from BillSegment bseg, BillCharacteristic billChar " +
					 " where bseg.billId = billChar.id.bill " +
					 " and billChar.id.characteristicType=:billType " +
					 " and  billChar.characteristicValue<>:charValue "+
					 " and bseg.serviceAgreement=:saId";
			CharacteristicType_Id charTypeId = new CharacteristicType_Id("BILLTYPE");
			Query<QueryResultRow> lastNonProvBsegQuery = createQuery(LAST_NON_PROV_BSEG_ENDDT_QUERYSTR);
			lastNonProvBsegQuery.bindEntity("billType", charTypeId.getEntity());
			lastNonProvBsegQuery.bindStringProperty("charValue",BillCharacteristic.properties.characteristicValue, "PROV" );
			lastNonProvBsegQuery.bindId("saId",sa.getId());
			lastNonProvBsegQuery.addResult("bsegEndDt", "bseg.endDate");
			lastNonProvBsegQuery.addResult("bsegId", "bseg.id");
			// Newest end date first, so the first row is the latest segment on a bill whose
			// BILLTYPE value is not PROV.
			lastNonProvBsegQuery.orderBy("bsegEndDt", -1);
			// With no matching segment the fields are not reset: they keep the worker defaults or
			// the values from an earlier SA handled by this worker.
			if(lastNonProvBsegQuery.listSize()>0){
				QueryResultRow LastNonProvBsegRow = lastNonProvBsegQuery.firstRow();
				this.lastNonProvBsegDt = (Date) LastNonProvBsegRow.get("bsegEndDt");
				this.lastNonProvBsegId = (BillSegment_Id)LastNonProvBsegRow.get("bsegId");
			}

		}

 private String getSolarRebateData(Premise_Id premiseId){
      
      String SOLAR_REBET_QUERY = "select CHAR_VAL from CI_PREM_CHAR where CHAR_TYPE_CD ='SOLREBT' and  prem_id=:premId";

      PreparedStatement selectStatement = createPreparedStatement(SOLAR_REBET_QUERY);
      selectStatement.bindId("premId", premiseId);
      String charValue = "N";
      List<SQLResultRow> rows = selectStatement.list();
      // With several rows the last one read wins; only the first character of the trimmed value is
      // returned, and "N" is returned when the premise has no such characteristic.
      for (SQLResultRow seqrow : rows) {
        charValue = seqrow.getString("CHAR_VAL").toString().trim();
        charValue = charValue.substring(0, 1);
      }
      return charValue;
    }
 private String removeNonASCIIChar(String text){
     if (notNull(text)) {
       logger.info("Before remove Text >>>>>>>>>>>>>" + text);
       // Removes every character outside the 7-bit range 0 to 127; null is returned unchanged.
       text = text.replaceAll("[^\\x00-\\x7F]", "");
       logger.info("After remove Text >>>>>>>>>>>>>" + text);
     }
     return text;
   }

 // get the mobile number with the lowest sequence among the person's phones
 private String getUserPhoneNumber(Person person){
      String mobileNum="";
      PersonPhones perPhones = person.getId().getEntity().getPhones();
      int seq=0;
      int countMob=0;
      int seqOldMob=1;
      for (PersonPhone pPh: perPhones ){
        seq=pPh.fetchIdSequence().intValue();
        String phoneTypeCode = pPh.getPhoneType().getId().getIdValue();
        // Phone type codes are trimmed and compared to MOB without regard to case.
        phoneTypeCode=phoneTypeCode.trim();

        if ("MOB".equalsIgnoreCase(phoneTypeCode)){
          countMob++;

          // The first mobile found sets the starting sequence, so the initial value of seqOldMob
          // never decides the result.
          if(countMob==1){
            seqOldMob = seq;
            mobileNum =pPh.getPhone();
          }

          if (seqOldMob>seq){
            seqOldMob=seq;
            mobileNum=pPh.getPhone();
          }
        }
      }
      
      // Empty string when the person has no mobile phone.
      return mobileNum;
}

	}

}
