package com.norritec.cm.domain.sbm.bussComp;
import com.ibm.icu.text.SimpleDateFormat;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.ccb.domain.payment.payment.Payment;
import com.norritec.ccb.domain.payment.payment.Payment_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * this Class is responsible for functionalities which are common in nature
 * and used in more than one classes.
 */

public class CommonMethods extends GenericBusinessComponent {

	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);
	/**
	 * Binder month code that selects the bi-monthly LPS rate. Any other code gets the monthly
	 * rate.
	 */
	private static String binderMonthBiMonthly="BIMN";
	private static String billBasisCharTypeBill = "BILBASIS";
	private static String billGeneratedonTDCOCharTypeBill = "CRTDMONT";
	/**
	 * Trimmed BILBASIS value that marks a provisional bill.
	 */
	private static String billBasisCharTypeProvisonal = "PR";

	/**
	 * @param fromDateFormat,
	 *            toDateFormat, dateValue
	 * @return String
	 */
	public String convertDate(String fromDateFormat, String toDateFormat,
			String dateValue) {
		logger.info("convertDate(" + fromDateFormat + "," + toDateFormat + ","
				+ dateValue + ")");
		SimpleDateFormat fromDate = new SimpleDateFormat(fromDateFormat);
		SimpleDateFormat parseDate = new SimpleDateFormat(toDateFormat);
		// Null input, blank input and unparseable input all return "". The input is trimmed before
		// parsing.
		if (notNull(dateValue)) {
			if (notBlank(dateValue)) {
				try {
					String tmpDate = parseDate.format(fromDate.parse(dateValue
							.trim()));
					return tmpDate;
				}
				catch (Exception e) {
					logger.error("Exception from covertDate Function: "
							+ e.getMessage());
					return "";
				}
			} else {
				return "";
			}

		} else {
			return "";
		}
	}

	/**
	 * @param binderMonth
	 * @return String
	 *             This function will fetch LPS rate based on bi-monthly and
	 *             monthly from Batch Control.
	 */

	public String fetchLpsRate(String binderMonth) {

		BatchControl_Id batchControl = new BatchControl_Id("CMLPSCBT");
		BatchControl batchControlDetails = (BatchControl) batchControl
				.getEntity();
		BatchControlParameter batchParameter;
		BatchControlParameters batchParam = batchControlDetails.getParameters();
		String lpsRateBiMonthly = null;
		String lpsRateMonthly = null;
		// Parameter names are matched case-insensitively. If a name repeats, the last value read
		// wins, and a missing one leaves its rate null.
		for (Iterator<BatchControlParameter> i = batchParam.iterator(); i
				.hasNext();) {
			batchParameter = i.next();
			if (batchParameter.getBatchParameterName().toString()
					.equalsIgnoreCase("biMonthlyBillCycleRate")) {
				lpsRateBiMonthly = batchParameter.getBatchParameterValue()
						.toString();
			}
			if (batchParameter.getBatchParameterName().toString()
					.equalsIgnoreCase("monthlyBillCycleRate")) {
				lpsRateMonthly = batchParameter.getBatchParameterValue()
						.toString();
			}
		}
		// The match on binder month is exact and case-sensitive. A null binderMonth throws here.
		if (binderMonth.equals(binderMonthBiMonthly)) {
			return lpsRateBiMonthly;
		} else {
			return lpsRateMonthly;
		}

	}
	
	/**
	 * @param account_Id
	 * @return HashMap<String, Object>
	 *             fetch end read date/time, end register read, meter read and
	 *             bill segment of the last frozen OK/AV energy bill
	 */
	public HashMap<String, Object> fetchLastFrozenEnergyOKAVGBillDTTM(
			Account_Id account_Id) {
		
	
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		
		HashMap<String, Object> returnMap = new HashMap<String, Object>();

		// Only completed bills ('C') with a frozen ('50') segment count, and only KWH reads,
		// non-child segments with a premise, and bill basis AV or OK. Sorting by end read time
		// descending makes the first row the latest such read.
		query.append(
				" Select rd.end_read_dttm,  rd.end_reg_read_id, bseg.bseg_id "
						+ "from ci_bill b , ci_bill_char ch, ci_bseg bseg, ci_bseg_read rd where")
				.append(" 1=1")
				.append(" and rd.uom_cd='KWH' ")
				.append(" and bseg.bseg_id=rd.bseg_id ")
				.append(" and trim(ch.char_val) in ('AV', 'OK')").append(" and trim(ch.char_type_cd) ='BILBASIS' ")
				.append(" and ch.bill_id=b.bill_id ")
				.append(" and bseg.bseg_stat_flg ='50' ")
				.append(" and trim(bseg.master_bseg_id) is null ")
				.append(" and trim(bseg.prem_id) is not null ")
				.append(" and b.bill_id=bseg.bill_id ")
				.append(" and b.bill_stat_flg='C' ")
				.append(" and b.acct_id= :account_Id ")
				.append(" order by rd.end_read_dttm desc ");
		
		preparedStatement = createPreparedStatement(query.toString());
		
		DateTime endReadDttm = null;
		RegisterRead_Id endRegisterRead_Id = null;
		MeterRead_Id endMeterReadId = null;
		BillSegment_Id AvgRdBsegId = null;
		try {
			logger.info("Entered into fetchLastFrozenEnergyOKAVGBillDTTM Block ");
			preparedStatement.bindId("account_Id", account_Id);
			
			SQLResultRow row = preparedStatement.firstRow();
			if (notNull(row)) {
				endReadDttm = row.getDateTime("END_READ_DTTM");
				// The meter read id is not in the query result; it is reached through the register
				// read entity.
				endRegisterRead_Id = new RegisterRead_Id((String)row.get("END_REG_READ_ID"));
				RegisterRead  endRegisterRead = (RegisterRead) endRegisterRead_Id.getEntity();
				endMeterReadId = endRegisterRead.getMeterRead().getId();
				AvgRdBsegId = new BillSegment_Id((String)row.get("BSEG_ID"));
				returnMap.put("OKAVG_END_READ_DTTM", endReadDttm);
				returnMap.put("OKAVG_END_REG_READ_ID", endRegisterRead_Id);
				returnMap.put("OKAVG_END_MR_ID", endMeterReadId);
				returnMap.put("OKAVG_BSEG_ID", AvgRdBsegId);
				
				logger.info(" Successfully exiting from fetchLastFrozenEnergyOKAVGBillDTTM Block ");			
			} 			
			
		} catch (Exception e) {
			logger.error("Exception from fetchLastFrozenEnergyOKAVGBills() Function: "
					+ e.getLocalizedMessage()	+ "++++ For Acct_id: " + account_Id);
			
			// The caller gets null on any failure but an empty map when no bill matches, so both
			// cases must be handled.
			return null;
		} finally{
		if(notNull(preparedStatement))
			preparedStatement.close();
		}
		return returnMap;
	}

	/**
	 * @param account_Id
	 * @return Map<String, Object>
	 *             This function will fetch details of last frozen energy bill.
	 *             last frozen energy bill id, bill segment id, master bill
	 *             segment id, end date of bill segment, bill type (if bill type
	 *             is provisional then calculate reference amount and LPS amount
	 *             of the provisional bills).
	 */
	public WeakHashMap<String, Object> fetchLastFrozenEnergyBills(
			Account_Id account_Id) {

		Bill_Id billId = null;
		BillSegment_Id bsegId = null;
		WeakHashMap<String, Object> fetchLastFrozenEnergyBillsMap = new WeakHashMap<String, Object>();
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();
		try {
			// this query is giving the information for last froze energy bill
			// for this bill the bill segment will not have any master bill seg
			// id and
			// the offcycle bill generator id should be null.
			fetchLastFrozenEnergyBillsQuery.append("From Bill bill, BillSegment bseg ");
			fetchLastFrozenEnergyBillsQuery.append(" where ");
			fetchLastFrozenEnergyBillsQuery.append("  bseg.billSegmentStatus = :bsegStatFlg");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.premiseId) is not null ");
			fetchLastFrozenEnergyBillsQuery.append(" and bseg.billId = bill.id");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bill.offCycleBillGeneratorId) is null and bill.billStatus = :billStatusFlg ");
			fetchLastFrozenEnergyBillsQuery.append(" and bill.account = :accountId ");

			// This query returns one row per qualifying bill segment, so a bill with several
			// segments appears more than once.
			Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(fetchLastFrozenEnergyBillsQuery.toString());
			fetchLastFrozenEnergyBillsDetails.bindId("accountId",
					(StringId) account_Id.getEntity().getId());
			fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg",
					BillSegmentStatusLookup.constants.FROZEN);// bind bill
			// segment
			// status
			// with
			// Frozen
			fetchLastFrozenEnergyBillsDetails.bindLookup("billStatusFlg",
					BillStatusLookup.constants.COMPLETE);// bind bill status
			// with Complete
			fetchLastFrozenEnergyBillsDetails.addResult("billDate",
					"bill.billDate");
			fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");
			fetchLastFrozenEnergyBillsDetails.addResult("endDate",
					"bseg.endDate");
			fetchLastFrozenEnergyBillsDetails.addResult("billId", "bill.id");
			// With bill date descending, firstRow() is the latest frozen energy bill.
			// calcProvisionalBillAmtAndLpsAmt relies on this same order when it lists the query
			// again.
			fetchLastFrozenEnergyBillsDetails.orderBy("billDate",
			-1);// order by bill date desc

			QueryResultRow queryResult = fetchLastFrozenEnergyBillsDetails
					.firstRow();

			if (notNull(queryResult)) {
				billId = (Bill_Id) queryResult.get("billId");
				bsegId = (BillSegment_Id) queryResult.get("bsegId");
				fetchLastFrozenEnergyBillsMap.put(
						"last_frozen_energy_bill_id", billId.getIdValue());
				fetchLastFrozenEnergyBillsMap
						.put(SbmConstants.lastFrozenMasterEnergyBillSeg,
								(BillSegment_Id) queryResult.get("bsegId")); // last
																				// frozen
				// energy
				// master
				// bill
				// segment
				// id
				fetchLastFrozenEnergyBillsMap.put(
						"last_frozen_energy_bill_type",
						fetchLastBillBasis(billId));
				fetchLastFrozenEnergyBillsMap.put(
						"no_of_bills_generated_on_tdco",
						fetchNumberofBillsGeneratedOnTDCO(billId));
				fetchLastFrozenEnergyBillsMap.put("last_frozen_bseg_endDt",
						bsegId.getEntity().getEndDate());

				String billBasis = (String) fetchLastFrozenEnergyBillsMap
						.get("last_frozen_energy_bill_type");
				// A null basis means the bill has no BILBASIS characteristic. The map then carries
				// frozen_bill_excp and no prov_ref_amt or prov_lps_amt keys.
				if (notNull(billBasis)) {
					if (billBasis.equals(billBasisCharTypeProvisonal))
					{
						// The query is passed as-is so the provisional run can be read back from
						// the newest bill onward.
						fetchLastFrozenEnergyBillsMap
								.putAll(calcProvisionalBillAmtAndLpsAmt(fetchLastFrozenEnergyBillsDetails));

					} else {
						// Non-provisional bills still get both amount keys, as the string "0", so
						// readers find the same keys either way.
						fetchLastFrozenEnergyBillsMap.put("prov_ref_amt", "0");
						fetchLastFrozenEnergyBillsMap.put("prov_lps_amt", "0");
					}
				} else {
					fetchLastFrozenEnergyBillsMap.put("frozen_bill_excp","Bill Basis Not found in Last Frozen Energy Bill");
				}
			}

		} catch (Exception e) {
			// Errors are only logged, so the returned map may hold only the keys put before the
			// failure.
			logger.error("Error from fetchLastFrozenEnergyBills Function  : "
					+ e.getLocalizedMessage() + " for acct_id = " + account_Id);
		}
		return fetchLastFrozenEnergyBillsMap;
	}

	/**
	 * @param queryResult
	 *            query Results
	 * @return Map<String, String>
	 *             This function will fetch Bill Basis of bill id returned with
	 *             query result and collect them till a non provisional bill id
	 *             is found and saves the list in array list of
	 *             Bill_Id(ArrayList<Bill_Id>). Once we have all the bill ids with
	 *             provisional bill then append them into a string so that this
	 *             string can be used in calculatedProvBillandLpsAmt Function
	 *             which will calculate total reference amount and Lps amount
	 *             for Provisional bills.
	 */
	public WeakHashMap<String, String> calcProvisionalBillAmtAndLpsAmt(
			Query<QueryResultRow> queryResult) {
		WeakHashMap<String, String> calculatedProvBillandLpsAmt = new WeakHashMap<String, String>();
		ArrayList<Bill_Id> billIdList = new ArrayList<Bill_Id>();
		StringBuffer billIds = new StringBuffer();
		// Rows come newest first. Collection stops at the first non-provisional bill, so only the
		// latest unbroken run of provisional bills counts. For bases PR, PR, OK, PR this keeps the
		// first two bills.
		for (Iterator<QueryResultRow> i = queryResult.list().iterator(); i
				.hasNext();) {

			QueryResultRow billcharariterstics = i.next();
			Bill_Id billId = (Bill_Id) billcharariterstics.get("billId");
			String billBasis = fetchLastBillBasis(billId); // Fetching Bill
															// Basis
			if (billBasisCharTypeProvisonal.equals(billBasis))
			{
				// A bill with several segments is added once per row. Repeated ids in the IN list
				// do not change the sums.
				billIdList.add(billId);
			} else {
				break; // if bill is non provisional
			}
		}

		// logic to append all the provisional bill ids to a string saperated by
		// comma.
		for (int i = 0; i < billIdList.size(); i++) {
			billIds.append("'" + billIdList.get(i).getIdValue().toString()
					+ "'");
			if (i == billIdList.size() - 1) {
				billIds.append("  ");
			} else {
				billIds.append(" , ");
			}
		}

		// function call to calculate reference amount and Lps from provisional
		// bills.
		calculatedProvBillandLpsAmt = calculatedProvBillandLpsAmt(billIds
				.toString());

		return calculatedProvBillandLpsAmt; // a map containing prov ref amount
											// and prov lps amount.

	}

	/**
	 * @param billIds
	 *            quoted bill ids separated by comma
	 * @return Map<String, String>
	 *             a query will be fired to calculate reference amount of
	 *             provisional bills and LPS amount of all provisional bills.
	 */
	public WeakHashMap<String, String> calculatedProvBillandLpsAmt(
			String billIds) {
		logger.info("calculatedProvBillandLpsAmt("
				+ billIds + ")");
		WeakHashMap<String, String> calculatedProvBillandLpsAmt = new WeakHashMap<String, String>();
		StringBuffer calculatedProvBillQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		StringBuffer calculatedProvLPSQuery = new StringBuffer();
		StringBuffer totalQuery = new StringBuffer();
		// initializing query
		totalQuery.append(" Select   ");
		// The reference amount sums bill segment FTs ('BS') whose parent is one of the listed
		// bills. FTs on the listed deposit, estimate and meter service SA types are left out.
		calculatedProvBillQuery.append(" (select nvl(sum(ft.cur_amt),0) from ci_ft ft, ci_Sa sa ,ci_bill  bill  ")
				.append(" where ft.bill_id=bill.bill_id  ")
				.append(" and ft.sa_id=sa.sa_id  ")
				.append(" and ft.parent_id in (  ")
				.append(billIds)
				.append(" ) ")
				.append(" and ft.ft_type_flg='BS'  ")
				.append(" and sa.sa_type_cd not in ('ACD-E' , 'MT-S-NE', 'EST-NE', 'MT-S-E','EST-E' ,'ACD-NE' )  ")
				.append(" ) PROV_REF_AMT, ");
		totalQuery.append(calculatedProvBillQuery.toString());

		// The LPS amount sums adjustment FTs ('AD') on the listed bills with parent LPSENY on SA
		// type LPS.
		calculatedProvLPSQuery.append(" (select nvl(sum(ft.cur_amt),0) from ci_ft ft, ci_Sa sa  ")
				.append(" where ft.bill_id in (   ").append(billIds).append(" ) ")
				.append(" and ft.sa_id=sa.sa_id  ")
				.append(" and ft.parent_id='LPSENY'  ")
				.append(" and ft.ft_type_flg='AD'  ")
				.append(" and sa.sa_type_cd ='LPS') PROV_LPS_AMT  ");
		totalQuery.append(calculatedProvLPSQuery.toString());
		// Both amounts are scalar subqueries over dual, so exactly one row comes back. nvl turns
		// "no FTs" into 0 rather than null.
		totalQuery.append(" FROM dual   ");

		preparedStatement = createPreparedStatement(totalQuery.toString());
		try {
			SQLResultRow row = preparedStatement.firstRow();
			if (notNull(row)) {
				calculatedProvBillandLpsAmt.put("prov_ref_amt", row.get(
						"PROV_REF_AMT").toString());
				calculatedProvBillandLpsAmt.put("prov_lps_amt", row.get(
						"PROV_LPS_AMT").toString());
				

			}
			else{
				logger.error("No Result found from calculatedProvBillandLpsAmtQuery for billIds = " + billIds);
			}

		} catch (Exception e) {
			// On failure the map is returned empty, without the prov_ref_amt and prov_lps_amt
			// keys.
			logger.error("Exception from calculatedProvBillandLpsAmt() Function: "
					+ e.getLocalizedMessage() + " for billIds = " + billIds );
		}
		finally{

		if (notNull(preparedStatement)) {
			preparedStatement.close();
		}
		}

		return calculatedProvBillandLpsAmt;
	}

	/**
	 * @param billId
	 * @return String
	 *             This function is a generic function to fetch Bill basis from
	 *             Bill characteristic
	 */
	public String fetchLastBillBasis(Bill_Id billId) {
		logger.info("fetchLastBillBasis(" + billId
				+ ")");
		Iterator<BillCharacteristic> it1 = ((Bill) billId
				.getEntity()).getCharacteristics().iterator();
		BillCharacteristic billCharacteristic;
		String billBasis = null;
		while (it1.hasNext()) {
			billCharacteristic = it1.next();

			// The characteristic type is compared trimmed and case-insensitively. The first
			// BILBASIS match wins. The result is null when the bill has none.
			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(billBasisCharTypeBill)) {
				billBasis = billCharacteristic.getCharacteristicValue().trim();
				break;
			}
		}
		return billBasis;
	}
	
	// fetches the adhoc value of the bill characteristic counting bills generated on TDCO
	public String fetchNumberofBillsGeneratedOnTDCO(Bill_Id billId) {
		logger.info("fetchNumberofBillsGeneratedOnTDCO(" + billId
				+ ")");
		Iterator<BillCharacteristic> it1 = ((Bill) billId
				.getEntity()).getCharacteristics().iterator();
		BillCharacteristic billCharacteristic;
		// When the bill lacks a CRTDMONT characteristic, the result is a single space rather than
		// null or empty.
		String noOfBillsGeneratedAdhocCharVal = " ";
		while (it1.hasNext()) {
			billCharacteristic = it1.next();

			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(billGeneratedonTDCOCharTypeBill)) {
				noOfBillsGeneratedAdhocCharVal = billCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		return noOfBillsGeneratedAdhocCharVal;
	}

	/**
	 * @param billId
	 * @return String
	 *             This function fetch energy bill amount of last bill which can
	 *             be closed or provisional.
	 */

	public String fetchLastEnergyBillAmount(Bill_Id billId) {
		logger.info("fetchLastEnergyBillAmount(" + billId
				+ ")");
		try {
			StringBuffer fetchLastEnergyBillAmountQuery = new StringBuffer();
			fetchLastEnergyBillAmountQuery.append("From FinancialTransaction  ft");
			fetchLastEnergyBillAmountQuery.append(" where ft.parentId = :parentId");
			fetchLastEnergyBillAmountQuery.append(" and ft.financialTransactionType = :ftTypeFlg"); // sum
																				// of
																				// all
																				// Bill
																				// segment
																				// amount

			Query<QueryResultRow> extractLastEnergyBillAmount = createQuery(fetchLastEnergyBillAmountQuery.toString());
			extractLastEnergyBillAmount.bindId("parentId", billId);
			extractLastEnergyBillAmount.bindLookup("ftTypeFlg",
					FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
			extractLastEnergyBillAmount.addResult("lastEnergyBillAmount",
					"sum(ft.currentAmount)");
			extractLastEnergyBillAmount.addResult("parentId", "ft.parentId");

			// Grouping by the bill id reduces all its bill segment FTs to one summed row.
			extractLastEnergyBillAmount.groupBy("parentId");
			if (notNull(extractLastEnergyBillAmount)) {
				// When a bill has no bill segment FTs there is no row. The resulting exception is
				// caught and null is returned.
				Money lastEnergyBillAmount = (Money) extractLastEnergyBillAmount
						.firstRow().get("lastEnergyBillAmount");
				return lastEnergyBillAmount.getAmount().toString();
			} else {
				logger.error("Fetched Null from fetchLastEnergyBillAmount for bill_id: "
						+ billId.getIdValue());
				return null;
			}			
		} catch(Exception e){			
			logger.error("Error from fetchLastEnergyBillAmountQuery  : "
					+ e.getLocalizedMessage() + " for bill_id = " + billId.getIdValue() );
			return null;
		}
	}

	/**
	 * @param account_Id
	 * @return Map<String, String>
	 *             fetch latest payment id, latest payment amount and latest
	 *             payment date for a given Account.
	 */

	public WeakHashMap<String, String> fetchPaymentDetails(Account_Id account_Id) {
		WeakHashMap<String, String> fetchPaymentDetailsMap = new WeakHashMap<String, String>();
		StringBuffer fetchPaymentDetailsQuery = new StringBuffer();

		try {
			fetchPaymentDetailsQuery.append("From Payment  pay, PaymentEvent event ");
			fetchPaymentDetailsQuery.append(" where pay.paymentEvent = event.id ");
			fetchPaymentDetailsQuery.append(" and pay.paymentStatus = :payStatFlg ");
			fetchPaymentDetailsQuery.append(" and pay.account = :accountId ");

			Query<QueryResultRow> extractPaymentDetails = createQuery(fetchPaymentDetailsQuery.toString());
			extractPaymentDetails.bindId("accountId",
					(StringId) account_Id.getEntity().getId());
			extractPaymentDetails.bindLookup("payStatFlg",
					PaymentStatusLookup.constants.FROZEN);
			extractPaymentDetails.addResult("pay_id", "pay.id");
			extractPaymentDetails.addResult("pay_amt", "pay.paymentAmount");
			extractPaymentDetails.addResult("pay_dt", "event.paymentDate");
			// Payment date descending makes firstRow() the most recent frozen payment for the
			// account.
			extractPaymentDetails.orderBy("pay_dt", -1); // getting
																			// the
																			// latest
																			// payment

			QueryResultRow queryResult = extractPaymentDetails.firstRow();
			// listSize() runs the query again only for this log line.
			logger.info("Size of query is "
					+ extractPaymentDetails.listSize());
			if (notNull(queryResult)) {
				Payment payment_Details = ((Payment_Id) queryResult
						.get("pay_id")).getEntity();
				fetchPaymentDetailsMap.put("latest_pay_id", payment_Details
						.getId().getIdValue()); // returns latest payment id
				// latest payment amount for Acct_id
				BigDecimal amount = fetchPaymentAmnt(account_Id);
				fetchPaymentDetailsMap.put("latest_pay_amt",amount.toString());
				fetchPaymentDetailsMap.put("latest_pay_dt", queryResult.get(
						"pay_dt").toString()); // returns latest payment date
												// for Acct_id
			} else {
				// With no frozen payment, the map is returned empty rather than null.
				logger.info("Last Payment Details not found for acct_id: "
						+ account_Id);
			}
		} catch (Exception e) {
			logger.error("Error from fetchPaymentDetailsQuery  : "
					+ e.getLocalizedMessage() + " for acct_id = " + account_Id);
		}
		return fetchPaymentDetailsMap;
	}


}
