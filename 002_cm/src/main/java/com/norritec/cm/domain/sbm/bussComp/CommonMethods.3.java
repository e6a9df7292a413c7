package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.BillFactor_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonMethods extends GenericBusinessComponent {

	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/*
	 * Function Name: fetchAverageReadDetails Purpose: Picks the reference
	 * meter read (last OK/last read, last frozen OK/AVG bill read or the SA's
	 * start read) and returns its reading date, reading type and KVAH/KWH
	 * readings
	 */
	public WeakHashMap<String, Object> fetchAverageReadDetails(
			MeterConfiguration_Id dCurrSAsMC_Id, ServicePoint dCurrSAsSP,
			Account dCurrSAsAccount_Id,
			String dNewlySelectedForZeroComsumption,
			MeterRead_Id bsegOKBillEndMrId,
			ServiceAgreement_Id dCurrPDsSA_Id) {

		logger.info("fetchAverageReadDetails("
				+ new StringBuilder().append(dCurrSAsMC_Id).append(",")
						.append(dCurrSAsSP).append(",")
						.append(dCurrSAsAccount_Id).append(",")
						.append(dNewlySelectedForZeroComsumption).append(",")
						.append(bsegOKBillEndMrId).append(",")
						.append(dCurrPDsSA_Id).append(")"));
		Map<String, MeterRead_Id> getMap = new HashMap<String, MeterRead_Id>();
		CmMeterReadsBusinessComponant_Impl fetchBillSegMeterReadDateImpl = new CmMeterReadsBusinessComponant_Impl();
		WeakHashMap<String, Object> returnMap = null;
		Map<String, Object> getReadDetails = null;

		try {

			returnMap = new WeakHashMap<String, Object>();
			// Only the exact value "N" takes the last-read path; any other value takes the bill
			// and start read path.
			if (dNewlySelectedForZeroComsumption.equals("N")) {
				getMap = fetchBillSegMeterReadDateImpl
						.getBillSegmentEndReadDateorInstallReadDownload(
								dCurrSAsMC_Id, dCurrSAsSP, dCurrSAsAccount_Id);
				MeterRead_Id MeterRead = getMap
						.get(CmMeterReadConstants.OK_METER_READ_ID.toString());
				logger.info("Last OK  Meter Read is " + MeterRead);
				/*
				 * Logic for OK and Last Meter Read (Average)
				 */
				if (isNull(MeterRead)) {
					// With no last OK read, the last read of any kind is used instead.
					MeterRead = getMap
							.get(CmMeterReadConstants.LAST_METER_READ_ID
									.toString());
				}
				if (notNull(MeterRead)) {
					getReadDetails = fetchReadDetails(MeterRead);
				}
			} else {
				if (notNull(bsegOKBillEndMrId)) {
					HashMap<String, Object> fetchLastFrozenEnergyOKAVGBillDTTMMap = new HashMap<String, Object>();
					fetchLastFrozenEnergyOKAVGBillDTTMMap = fetchLastFrozenEnergyOKAVGBillDTTM(dCurrSAsAccount_Id
							.getId());
					// When an OK/AVG bill end read exists, that bill's end read is the reference,
					// not bsegOKBillEndMrId itself.
					if (notNull(fetchLastFrozenEnergyOKAVGBillDTTMMap
							.get("OKAVG_END_READ_DTTM"))) {
						getReadDetails = fetchReadDetails(
								(MeterRead_Id) fetchLastFrozenEnergyOKAVGBillDTTMMap
										.get("OKAVG_END_MR_ID"));
						logger.info(" Case of MeterChange and having lastFrozenEnergyOKAVGBillDTTM: sending details of lastFrozenBsegMrId: "
								+ bsegOKBillEndMrId);

					} else {
						// Meter Read at Service Point Acitvation
						if (notNull(dCurrPDsSA_Id)) {
							// Takes the start read of whichever SP the set yields first; an SA
							// with no SP makes next() throw, which the catch below logs.
							MeterRead_Id startMrId = dCurrPDsSA_Id.getEntity()
									.getServicePoints().asSet().iterator()
									.next().getStartMeterReadId();
							getReadDetails = fetchReadDetails(startMrId);
						}
						logger.info("Case of Provisional Bill and no OK/AVG Bill:  "
								+ bsegOKBillEndMrId);
					}
				} else {
					if (notNull(dCurrPDsSA_Id)) {
						MeterRead_Id startMrId = dCurrPDsSA_Id.getEntity()
								.getServicePoints().asSet().iterator().next()
								.getStartMeterReadId();

						getReadDetails = fetchReadDetails(startMrId);
					}
					logger.info("Case of New ServiceAgreement: sending details of startMrId: "
							+ bsegOKBillEndMrId);
				}
			}
			// Missing date and type become empty strings so callers always get a String for these
			// keys.
			returnMap
					.put("average_read_dttm",
							notNull(getReadDetails
									.get(SbmConstants.READINGDATE)) ? getReadDetails
									.get(SbmConstants.READINGDATE).toString()
									: "");
			returnMap.put("average_read_type_flg", notNull(
					getReadDetails.get(SbmConstants.READINGTYPEFINAL)) ? getReadDetails
					.get(SbmConstants.READINGTYPEFINAL) : "");
			returnMap.put("average_reg_reading_KVAH",
					checkNullReturn(getReadDetails
							.get(SbmConstants.KVAHREADING)));
			// KWH is rounded half up to three decimals, e.g. 12.3456 becomes 12.346.
			returnMap.put(
					"average_reg_reading_KWH",
					checkNullReturn(((BigDecimal) getReadDetails
							.get(SbmConstants.KWHREADING)).setScale(3,
							BigDecimal.ROUND_HALF_UP)));

		} catch (Exception e) {
			// Any failure is only logged; the map is returned holding whatever was put before the
			// failure.
			logger.error("Error from fetchAverageReadDetails Function for acct_id "
					+ dCurrSAsAccount_Id.getId()
					+ " is "
					+ e.getLocalizedMessage());

		}

		return returnMap;
	}

	/*
	 * Function Name: getAccountIds Purpose: Returns the ids of all accounts
	 * belonging to the given bill cycle
	 */
	public ArrayList<Account_Id> getAccountIds(BillCycle_Id billCycleId) {
		ArrayList<Account_Id> accountslist = new ArrayList<Account_Id>();
		StringBuffer getAccountQuery = new StringBuffer();

		getAccountQuery.append("From Account acc where acc.billCycleId = :billcyclecode");

		try {
			Query<Account_Id> getaccounts = createQuery(getAccountQuery
					.toString());

			// Bind
			getaccounts.bindId("billcyclecode",
					(BillCycle_Id) billCycleId);
			// Only the account id is selected, so the list holds ids, not Account entities.
			getaccounts.addResult("AccountId", "acc.id");

			accountslist.addAll(getaccounts.list());
		} catch (Exception e) {
			logger.error("Error from getAccountIds Method: "
					+ e.getLocalizedMessage());
		}

		// Errors are logged and an empty or partly filled list is returned, never null.
		return accountslist;
	}

	/*
	 * Function Name: fetchSADetails Purpose: Given Account Id and the previous
	 * bill end date, the function finds the active master electric Service
	 * Agreement and returns its id, start date, sub-category, reconnection
	 * characteristics, contract term values, solar rebate dates and first bill
	 * flag
	 */
	public WeakHashMap<String, Object> fetchSADetails(Account_Id account_Id,
			Date dPreviousBillEnddate) {
		logger.info("fetchSADetails(" + new StringBuilder().append(account_Id)
				.append(",").append(dPreviousBillEnddate).append(")"));
		/*
		 * ** MAIN OBJECTIVE: MASTER_SA_1. Get the Start Date for the Master SA.
		 * SUBSTEPS 1. Get the Master SA id 2. Get the master SA's start date
		 */
		/*****
		 * Map to be populated by Charactistics Type by their data type
		 *******/
		WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
		charToBeFetchedMap.put(SbmConstants.reconnectionDaysCharTypeSA,
				"reconn_days"); // ,reconnection days
		charToBeFetchedMap.put(SbmConstants.reconnectionFlagCharTypeSA,
				"reconn_flag"); // ,reconnection flag
		charToBeFetchedMap.put(SbmConstants.retroCountCheckFlgCharTypeSA,
				"retroCount_flag"); // ,retroCount_flag
		/********* All Parameters END **************/

		ServiceAgreement_Id saId;
		WeakHashMap<String, Object> fetchSADetailsMap = new WeakHashMap<String, Object>();

		StringBuffer fetchSADetailsQuery = new StringBuffer();
		fetchSADetailsQuery
				.append("Select sa.SA_ID, sa.START_DT, his.rs_cd, his.effdt   ");
		fetchSADetailsQuery
				.append("from cisadm.ci_sa sa, cisadm.ci_sa_char ch, cisadm.ci_sa_type t, cisadm.ci_sa_rs_hist his ");
		fetchSADetailsQuery.append("where ");
		fetchSADetailsQuery.append("1=1 ");
		fetchSADetailsQuery.append("and his.sa_id=sa.sa_id ");
		fetchSADetailsQuery.append("and t.svc_type_cd='E' ");
		fetchSADetailsQuery.append("and t.sa_type_cd=sa.sa_type_cd ");
		fetchSADetailsQuery.append("and ch.char_type_cd='MASTERSA' ");
		fetchSADetailsQuery.append("and sa.sa_id=ch.sa_id ");
		// Filters to electric SA types with a MASTERSA characteristic, status flag '20' and this
		// account.
		fetchSADetailsQuery.append("and sa.sa_status_flg='20' ");
		fetchSADetailsQuery.append("and sa.acct_id = :accountId ");
		// Rows are ordered by rate history effective date, newest first, and only the first row is
		// used, so the SA and rate code come from the latest rate history among matching SAs.
		fetchSADetailsQuery.append("order by his.effdt desc ");

		PreparedStatement preparedStatement = createPreparedStatement(fetchSADetailsQuery
				.toString());

		try {

			preparedStatement.bindId("accountId", account_Id);
			SQLResultRow row = (SQLResultRow) preparedStatement.firstRow();

			if (notNull(row)) {
				saId = new ServiceAgreement_Id((String) row.get("SA_ID")
						.toString());
				fetchSADetailsMap.put(SbmConstants.MasterServiceAgreementId,
						saId);
				// START_DT arrives as yyyy-MM-dd and is stored as dd/MM/yyyy.
				fetchSADetailsMap.put(
						"master_start_dt",
						convertDate("yyyy-MM-dd", "dd/MM/yyyy",
								row.get("START_DT").toString()));
				// The rate code is trimmed before the trailing T is stripped, so padding does not
				// hide it.
				fetchSADetailsMap.put(
						"master_sub_category",
						fetchSubCategorySA(row.get("RS_CD").toString().trim()));

				// Fetching Reconnectio days, Reconnection Flag,
				// Retro-Count_check flag
				fetchSADetailsMap.putAll(fetchDataFromSaReconChar(saId,
						charToBeFetchedMap, dPreviousBillEnddate));
				// Fetching KW Values
				fetchSADetailsMap.putAll(fetchSAContTermDetails(saId,
						new BillFactor_Id("KW"), dPreviousBillEnddate));
				// Fetching Meter Rent
				fetchSADetailsMap.putAll(fetchSAContTermDetails(saId,
						new BillFactor_Id("MTRRNT"), dPreviousBillEnddate));
				// Fetching Service Rent
				fetchSADetailsMap.putAll(fetchSAContTermDetails(saId,
						new BillFactor_Id("SRVCRNT"), dPreviousBillEnddate));

				// Fetching Solar Rebate Date
				fetchSADetailsMap
						.put("solar_rebate_start_date",
								validateDt(fetchSolarRebateDate("START_DT",
										new BillFactor_Id("SLWHCP"), saId)));
				fetchSADetailsMap
						.put("solar_rebate_end_date",
								validateDt(fetchSolarRebateDate("END_DT",
										new BillFactor_Id("SLWHCP"), saId)));

				// first_bill
				fetchSADetailsMap.put("first_bill",
						checkFirstBill(account_Id, saId));

			} else {
				// Callers can test the "exception" key to tell that no master SA matched.
				fetchSADetailsMap.put("exception",
						"No Result found in fetchSADetailsQuery");
				logger.error("No Result found from fetchSADetailsQuery  for acct_id = "
						+ account_Id);
			}

		} catch (Exception e) {
			logger.error("Exception from fetchSADetails() Function: "
					+ e.getLocalizedMessage() + "++++ For Acct_id: "
					+ account_Id);
			// The finally block still closes the statement after this early return.
			return fetchSADetailsMap;
		} finally {
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		return fetchSADetailsMap;

	}

	/*
	 * Function Name: fetchSolarRebateDate Purpose: For a given Billfactor and
	 * SA, returns the latest contract term start or end date (as dd/MM/yyyy),
	 * or " " if none is found
	 */
	public String fetchSolarRebateDate(String dateType,
			BillFactor_Id billFactorId, ServiceAgreement_Id saId) {
		logger.info("fetchSolarRebateDate(" + new StringBuilder().append(dateType)
				.append(",").append(billFactorId).append(",").append(saId)
				.append(")"));
		try {
			StringBuffer fetchSolarRebateDateQuery = new StringBuffer();
			fetchSolarRebateDateQuery
					.append("From ServiceAgreementContractTerm  cont");
			fetchSolarRebateDateQuery
					.append(" where cont.id.billFactor = :billFactor ");
			fetchSolarRebateDateQuery
					.append(" and cont.id.serviceAgreement = :saId");

			Query<QueryResultRow> extractDetails = createQuery(fetchSolarRebateDateQuery
					.toString());
			// QueryBuilder
			extractDetails.bindId("saId", saId);
			extractDetails.bindId("billFactor", billFactorId);

			// Results
			extractDetails.addResult("startDate", "cont.id.startDate");
			extractDetails.addResult("endDate", "cont.endDate");
			extractDetails.addResult("value", "cont.value");

			// Ordering depends on dateType: "START_DT" sorts by start date, anything else by end
			// date, newest first, so firstRow gives the latest date of the chosen kind.
			if (dateType.equals("START_DT")) {
				extractDetails.orderBy("startDate", -1);
			} else {
				extractDetails.orderBy("endDate", -1);
			}
			QueryResultRow row = (QueryResultRow) extractDetails.firstRow();
			if (notNull(row)) {
				if (dateType.equals("START_DT"))
					return convertDate("yyyy-MM-dd", "dd/MM/yyyy",
							row.getDate("startDate").toString());
				else
					return convertDate("yyyy-MM-dd", "dd/MM/yyyy",
							row.getDate("endDate").toString());
			}
		} catch (Exception e) {
			logger.error("Exception from fetchSolarRebateDate Function for sa_id: "
					+ saId + " Exception is: " + e.getLocalizedMessage());
		}
		// A single space, not an empty string, is returned when no term exists or the lookup
		// fails.
		return " ";
	}

	/*
	 * 
	 * Function Name: fetchSAContTermDetails Purpose: Given SA Id, Bill Factor
	 * and Bill Segment End Date, the function reads the SA's contract terms
	 * for that bill factor and returns the latest value together with the
	 * value pro-rated over the remaining older terms
	 */

	public WeakHashMap<String, String> fetchSAContTermDetails(
			ServiceAgreement_Id saId, BillFactor_Id billFactorId,
			Date bsegEndDate) {
		BigDecimal load = BigDecimal.ZERO;
		BigDecimal proRatedLoad = BigDecimal.ZERO;
		logger.info("fetchSAContTermDetails("
				+ new StringBuilder().append(saId).append(",")
						.append(billFactorId).append(",")
						.append(bsegEndDate).append(")"));
		WeakHashMap<String, String> fetchLoadDetailsSA = new WeakHashMap<String, String>();
		try {
			StringBuffer fetchLoadDetailsQuery = new StringBuffer();
			fetchLoadDetailsQuery
					.append("From ServiceAgreementContractTerm  cont");
			fetchLoadDetailsQuery
					.append(" where cont.id.billFactor = :billFactor ");
			fetchLoadDetailsQuery
					.append(" and cont.id.serviceAgreement = :saId");
			if (notNull(bsegEndDate)) {
				// Only terms still running after the bill end date are read; with no date given,
				// every term of this bill factor is read.
				fetchLoadDetailsQuery
						.append(" and cont.endDate > :bsegEndDate ");
			}

			Query<QueryResultRow> extractLoadDetails = createQuery(fetchLoadDetailsQuery
					.toString());
			// QueryBuilder
			extractLoadDetails.bindId("saId", saId);
			extractLoadDetails.bindId("billFactor", billFactorId);
			if (notNull(bsegEndDate)) {
				extractLoadDetails.bindDate("bsegEndDate", bsegEndDate);
			}
			// Results
			extractLoadDetails.addResult("startDate", "cont.id.startDate");
			extractLoadDetails.addResult("endDate", "cont.endDate");
			extractLoadDetails.addResult("value", "cont.value");
			extractLoadDetails.orderBy("startDate", -1);

			Iterator<QueryResultRow> resultList = extractLoadDetails.list()
					.iterator();

			// Logic to calculate the pro-rated Load Value over Billed Period
			if (notNull(resultList)) {
				long counter = 0l;
				long totalNumberOfDays = 0;
				BigDecimal totalLoad = BigDecimal.ZERO;
				while (resultList.hasNext()) {
					counter = counter + 1;
					QueryResultRow queryResultRow = (QueryResultRow) resultList
							.next();
					BigDecimal retrievedLoad = new BigDecimal(queryResultRow
							.get("value").toString().trim());
					Date startDate = queryResultRow.getDate("startDate");
					Date endDate = queryResultRow.getDate("endDate");
					// A term that began on or before the bill end date is counted from the
					// following day, so days already billed are not weighted again.
					if (notNull(bsegEndDate)
							&& startDate.isBefore(bsegEndDate)) {
						startDate = bsegEndDate.addDays(1);

					}
					// Rows come newest start date first, so the first row's value becomes the
					// current value and only the older rows feed the pro-rated average.
					if (counter == 1) {
						load = retrievedLoad;
					} else {
						// Day counts are inclusive: a term from the 1st to the 10th of a month
						// gives 9 + 1 = 10 days, and that count weights the term's value.
						long dPeriod = endDate.difference(startDate)
								.getTotalDays() + 1;
						totalNumberOfDays = totalNumberOfDays + dPeriod;

						// multiplying the retrieved Load with number of days
						// for which it is effective
						BigDecimal loadInPeriod = new BigDecimal(dPeriod)
								.multiply(retrievedLoad);
						totalLoad = totalLoad.add(loadInPeriod);
					}
				}
				// The average is taken only when older terms exist; with one row or none,
				// proRatedLoad stays zero. Example: value 5 for 10 days and 2 for 20 days gives
				// (50 + 40) / 30 = 3.
				if (counter > 1)
					proRatedLoad = totalLoad.divide(new BigDecimal(
							totalNumberOfDays));
				logger.info("BillFactor value is ||"
						+ billFactorId.getIdValue().toString() + "|| Constant is ||"
						+ "KW");
				if (billFactorId.getIdValue().trim()
						.equals("KW".toString())) {

					// KW is stored with four decimals (previous) and three (current), both rounded
					// up, and its previous-days entry is always "0".
					fetchLoadDetailsSA.put(
							"previous_load",
							proRatedLoad.setScale(4, BigDecimal.ROUND_CEILING)
									.toString());
					fetchLoadDetailsSA
							.put("previous_eff_load_days",
									"0");
					logger.info("Rechecking the value passed against the key 'dPreviousEffecLoadDays' : "
							+ fetchLoadDetailsSA
									.get("previous_eff_load_days"));

					fetchLoadDetailsSA.put("load", load
							.setScale(3, BigDecimal.ROUND_CEILING).toString());

					return fetchLoadDetailsSA;
				} else if (billFactorId.getIdValue().trim()
						.equals("SRVCRNT")) {

					// Service rent is rounded up to two decimals, e.g. 10.001 becomes 10.01; the
					// previous value and meter rent below are left unscaled.
					fetchLoadDetailsSA.put(
							"previous_service_rent",
							proRatedLoad
									.toString());
					fetchLoadDetailsSA.put(
							"previous_eff_service_rent_days",
							String.valueOf(totalNumberOfDays));

					fetchLoadDetailsSA.put("service_rent",
							load.setScale(
									2, BigDecimal.ROUND_CEILING)
									.toString());

					return fetchLoadDetailsSA;
				} else if (billFactorId.getIdValue().trim()
						.equals("MTRRNT")) {

					fetchLoadDetailsSA.put(
							"previous_meter_rent",
							proRatedLoad.toString());
					fetchLoadDetailsSA.put(
							"previous_eff_meter_rent_days",
							String.valueOf(totalNumberOfDays));

					fetchLoadDetailsSA.put("meter_rent",
							load.toString());

					return fetchLoadDetailsSA;
				} else {
					logger.info("Bill Factor not Applicable");
					return fetchLoadDetailsSA;
				}
			} else {
				logger.error("Fetched Null from fetchLoadDetails for sa_id: "
						+ saId.getIdValue());
				// On failure this method returns null rather than an empty map.
				return null;
			}

		} catch (Exception e) {
			logger.error("Error from fetchLoadDetails  : "
					+ e.getLocalizedMessage() + " for sa_id = "
					+ saId.getIdValue());
			return null;
		}
	}

	/**
	 * Method Name: fetchSubCategorySA Description: This Method extracts the
	 * Sub-Category from SA RS Cd returns the same.
	 * 
	 * Arguments: String rsCd - SA RS Code
	 * 
	 * Return: String
	 */
	public String fetchSubCategorySA(String rsCd) {
		String newrsCd = rsCd;
		try {
			// The check ignores case and drops only the last character, so "ABT" and "abt" become
			// "AB" and "ab"; an empty code comes back unchanged.
			if (rsCd.toUpperCase().endsWith("T")) {
				// YL-RT
				newrsCd = rsCd.substring(0, rsCd.length() - 1);
			}

			logger.info("Old RS Cd is " + rsCd + " New Rs Cd is " + newrsCd);
			return newrsCd;
		} catch (Exception e) {
			logger.error("Exception from fetchSubCategorySA for rsCd: " + rsCd
					+ " Exception is :: " + e.getLocalizedMessage());
		}
		// Reached only when the code throws, for example a null rsCd, in which case an empty
		// string is returned.
		return "";
	}
}
