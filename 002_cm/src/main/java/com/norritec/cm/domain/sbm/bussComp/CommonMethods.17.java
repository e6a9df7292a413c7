package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lookups of agreements, consumption, deposit amounts, arrears and payments used by the business
 * components in this package. Amounts are mostly returned as strings or maps, with failures logged
 * and turned into zero or partial results rather than thrown.
 */
public class CommonMethods extends GenericBusinessComponent {

	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	
	public ServiceAgreement_Id getMasterElectricSaNew(Account_Id account_Id) {
		logger.info(" Start of getMasterElectricSA function");
		StringBuilder fetchMasterSA = new StringBuilder();
		List<ServiceAgreement_Id> saIdList = null;
		ServiceAgreement_Id masterSaId = null;

		fetchMasterSA.append(" from ServiceAgreement sa," + "ServiceAgreementType saType "
				+ " where sa.serviceAgreementType.id.saType = saType.id.saType "
				+ " and sa.account =:accountId " + " and saType.serviceType =:serviceType "
				+ " and saType.isSubServiceAgreement =:isSubServiceAgreement "
				+ " and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart,:statFlgStopped) ");

		Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());
		getMasterSA.bindId("accountId", (StringId) account_Id);
		getMasterSA.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		getMasterSA.bindBoolean("isSubServiceAgreement", Bool.FALSE);
		getMasterSA.bindLookup("statFlgActive", ServiceAgreementStatusLookup.constants.ACTIVE);
		getMasterSA.bindLookup("statFlgPdStop", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		getMasterSA.bindLookup("statFlgPdStart", ServiceAgreementStatusLookup.constants.PENDING_START);
		getMasterSA.bindLookup("statFlgStopped", ServiceAgreementStatusLookup.constants.STOPPED);
		getMasterSA.addResult("saId", "sa.id");
		getMasterSA.addResult("startdate", "sa.startDate");
		// Ordering by start date descending makes the first element the most recently started
		// non-sub electric agreement among the four listed statuses. The result is null when none
		// match.
		getMasterSA.orderBy("startdate", -1);

		// The count is taken before the list is fetched, so the query runs twice when there are
		// rows.
		if (getMasterSA.listSize() > 0) {
			saIdList = getMasterSA.list("saId", ServiceAgreement_Id.class);
			logger.info("***--- masterSaList size***---" + saIdList.size());
		}
		if (notNull(saIdList) && saIdList.size() > 0)
			masterSaId = saIdList.get(0);

		logger.info("***--- masterSaId fetched***---" + masterSaId);
		return masterSaId;

	}

	private Map<String, String> getPerDayConsump(Account_Id accountId) {
		Map<String, String> map = new HashMap<String, String>();

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		query.append(
				"SELECT PER_DAY_CONS, ACCT_ID, EXCP_FLG, EXCP_MSG, ERROR_CODE FROM TABLE(CM_HIGH_AUDIT.CM_CALC_HIGH_LOW_FUNC(:acctid,'PERDAYCONS'))");
		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("acctid", (StringId) accountId);
			preparedStatement.execute();
			rowList = preparedStatement.list();
			// Later rows overwrite earlier ones. An empty result sets only "perDayConsmp" = "0",
			// and an exception leaves the map with whatever was put before it.
			if (rowList.size() > 0) {
				for (SQLResultRow row : rowList) {
					String perDayConsmp = row.getString("PER_DAY_CONS");
					String excFlg = row.getString("EXCP_FLG");
					String excMsg = row.getString("EXCP_MSG");
					map.put("perDayConsmp", perDayConsmp);
					map.put("excFlg", excFlg);
					map.put("excMsg", excMsg);
				}
			} else
				map.put("perDayConsmp", "0");
		} catch (Exception e) {
			logger.info("Exeption occur in getting per day consumption value");
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		return map;
	}

	private Map<String, String> getACDEtobeCharged(Account_Id accountId) {
		Map<String, String> map = new HashMap<String, String>();

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		query.append(
				"select validation_status, adj_amt from table(cm_app_service.CM_CALC_ACD_RECOVER_SBM(:mAcctId)) where validation_status ='C'");

		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("mAcctId", (StringId) accountId);
			preparedStatement.execute();
			rowList = preparedStatement.list();
			// Each row overwrites the same keys, so the last row wins. With no rows only "adjAmnt"
			// = "0" is set and "status" is absent; after an exception the map may be empty.
			if (rowList.size() > 0) {
				for (SQLResultRow row : rowList) {
					String status = row.getString("VALIDATION_STATUS");
					// A null amount becomes an unscaled ZERO. Any other amount is rounded half
					// down to two places, so 12.345 becomes 12.34.
					BigDecimal adjAmnt = row.getBigDecimal("ADJ_AMT") == null ? BigDecimal.ZERO
							: row.getBigDecimal("ADJ_AMT").setScale(2, BigDecimal.ROUND_HALF_DOWN);
					map.put("status", status);
					map.put("adjAmnt", String.valueOf(adjAmnt));
				}
			} else {
				map.put("adjAmnt", "0");
			}
		} catch (Exception e) {
			logger.info("Exeption occur in getting ACDE to be Charged value");
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		return map;
	}
	
	
	private Map<String, String> getACDEtobeRefund(Account_Id accountId) {
		Map<String, String> map = new HashMap<String, String>();

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		// ADJ_AMT is the per-instalment amount, e.g. a total of 300 over 4 instalments gives 75.
		query.append(
				"select  TOTAL_INST_AMT/TOT_NUMBER_OF_INST AS ADJ_AMT , VALIDATION_STATUS from table(cisadm.cm_app_service.CM_CALC_ACD_REFUND(:AcctId,''))");
		
		

		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("AcctId", (StringId) accountId);
			preparedStatement.execute();
			rowList = preparedStatement.list();
			if (rowList.size() > 0) {
				for (SQLResultRow row : rowList) {
					String status = row.getString("VALIDATION_STATUS");
					BigDecimal adjAmnt = row.getBigDecimal("ADJ_AMT") == null ? BigDecimal.ZERO
							: row.getBigDecimal("ADJ_AMT").negate().setScale(2, BigDecimal.ROUND_HALF_DOWN);
					map.put("status", status);
					map.put("adjAmnt", String.valueOf(adjAmnt));
				}
			} else {
				map.put("adjAmnt", "0");
			}
		} catch (Exception e) {
			logger.info("Exeption occur in getting ACDE to be Refund value");
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		return map;
	}

	public String fetchACDMSDArrearsSaWise(String saIDs) {
		logger.info("fetchACDMSDArrearsSaWise(" + saIDs + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		fetchQuery.append("Select ft.BILL_ID billid,ft.TOT_AMT currAmt,ft.FT_TYPE_FLG ftTypeFlg from cisadm.ci_ft ft   ");
		// Each id gets its own numbered placeholder, so "'A1','B2'" becomes ":saId0,:saId1" and is
		// bound below without quotes.
		List<String> saIdValues = splitSaIds(saIDs);
		fetchQuery.append("where ft.sa_id in ( ");
		for (int i = 0; i < saIdValues.size(); i++) {
			if (i > 0)
				fetchQuery.append(",");
			fetchQuery.append(":saId" + i);
		}
		fetchQuery.append(" ) and freeze_sw='Y' ");

		BigDecimal totAmount = BigDecimal.ZERO;
		try {
			// With no usable ids the query is never run and "0" is returned. An exception midway
			// returns whatever total had been summed before it.
			if (notBlank(saIDs) && notNull(saIDs) && !saIdValues.isEmpty()) {
				preparedStatement = createPreparedStatement(fetchQuery.toString());
				for (int i = 0; i < saIdValues.size(); i++) {
					preparedStatement.bindId("saId" + i, new ServiceAgreement_Id(saIdValues.get(i)));
				}
				for (Iterator<SQLResultRow> it = preparedStatement.list().iterator(); it.hasNext();) {
					SQLResultRow node = it.next();

					String currAmt = node.get("CURRAMT").toString().trim();
					String ftTypeFlg = node.get("FTTYPEFLG").toString().trim();
					// Frozen transactions that have a bill id always count. Those without one
					// count unless their type is AD or AX.
					if (!StringUtilities.isBlankOrNull(node.get("BILLID").toString())
							&& !StringUtilities.isEmptyOrNull(node.get("BILLID").toString())) { // ARR-bill Added

						totAmount = totAmount.add(new BigDecimal(currAmt));
					} else if ((StringUtilities.isBlankOrNull(node.get("BILLID").toString())
							|| StringUtilities.isEmptyOrNull(node.get("BILLID").toString()))
							&& !ftTypeFlg.equalsIgnoreCase("AD") && !ftTypeFlg.equalsIgnoreCase("AX")) {// ARRFT Added

						totAmount = totAmount.add(new BigDecimal(currAmt));
					}

				}
			}

		} catch (Exception e) {
			logger.error("Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage() + "++++"
					+ " For saIDs: " + saIDs);
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return totAmount.toString();
	}

	/**
	 * Splits on commas, trims each part and strips one pair of surrounding single quotes. Empty
	 * parts are dropped, so " 'A1' , B2,, '' " yields [A1, B2] and null yields an empty list.
	 */
	private List<String> splitSaIds(String saIDs) {
		List<String> values = new ArrayList<String>();
		if (saIDs == null)
			return values;
		for (String part : saIDs.split(",")) {
			String value = part.trim();
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1).trim();
			}
			if (value.length() > 0)
				values.add(value);
		}
		return values;
	}

	
	public BigDecimal fetchPaymentAmnt(Account_Id account_Id)
	{
		BigDecimal paymentAfterLastBill = BigDecimal.ZERO;
		BusinessServiceInstance requestDocForBsegED = BusinessServiceInstance.create("WX-RLSTPAY");
		// The service receives the trimmed account id.
		requestDocForBsegED.set("accountId", account_Id.getIdValue().trim());
		BusinessServiceInstance result = BusinessServiceDispatcher.execute(requestDocForBsegED);
		
		COTSInstanceList resultsList = result.getList("results");
		// Only the first result row's total is read. With no rows the amount stays zero.
		if(resultsList.getSize() > 0)
		{
			paymentAfterLastBill = new BigDecimal(((COTSInstanceListNode)resultsList.iterator().next()).getFieldAndMD("totalPaymentAmount").getXMLValue());
			logger.info("Payment Amount via BS =" + paymentAfterLastBill);
		}
		return paymentAfterLastBill;
	}
	
	public String fetchDeposintAdjustment(Account_Id acctId) {
		logger.info("fetchDeposintAdjustment(" + acctId.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		// Sums unbilled AD/AX transactions across every agreement of the account, limited to
		// adjustment statuses 30 or 50 and parent DEPOSINT. nvl makes the sum 0 when nothing
		// matches.
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId ");
		fetchQuery.append(" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') "
				+ "and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		fetchQuery.append(" and ft.parent_id ='DEPOSINT' ");
		// A blank id, or any exception, leaves the result at "0".
		if (notNull(acctId.getIdValue().trim()) && notBlank(acctId.getIdValue().trim())) {

			try {
				if (notBlank(acctId.getIdValue().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", (StringId) acctId);
					SQLResultRow row = (SQLResultRow) preparedStatement.firstRow();
					if (notNull(row))
						fetchedAmount = row.get("AMT").toString();

				}
			} catch (Exception e) {
				logger.error("Exception from fetchDeposintAdjustment(): " + e.getLocalizedMessage()
						+ ",For acctid: " + acctId.getIdValue().trim());

			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	public String fetchTdsintAdjustment(Account_Id acctId) {
		logger.info("fetchTdsintAdjustment(" + acctId.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		// Same selection as the DEPOSINT total, but limited to parent TDSINT.
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId ");
		fetchQuery.append(" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') "
				+ "and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		fetchQuery.append(" and ft.parent_id ='TDSINT' ");
		if (notNull(acctId.getIdValue().trim()) && notBlank(acctId.getIdValue().trim())) {

			try {
				if (notBlank(acctId.getIdValue().trim().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", (StringId) acctId);
					SQLResultRow row = (SQLResultRow) preparedStatement.firstRow();
					if (notNull(row))
						fetchedAmount = row.get("AMT").toString();
				}
			} catch (Exception e) {
				logger.error("Exception from fetchTdsintAdjustment(): " + e.getLocalizedMessage()
						+ " ,For acctid: " + acctId.getIdValue().trim());

			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	
	public WeakHashMap<String,String> fetchPaymentDetailsNew(Account_Id account_Id) 
	{
		String payid = null;
		Date credt = null;
		Date credate = null;
		BigDecimal payAmount = BigDecimal.ZERO;
		int count =0;
		
		WeakHashMap<String,String> fetchPaymentDetailsMap = new WeakHashMap<String,String>();
				
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		fetchQuery.append("SELECT FT.CRE_DTTM, FT.CUR_AMT AS PAY_AMT ,FT.PARENT_ID FROM CI_FT FT, CI_SA SA, CI_SA_TYPE SAT  ");
		fetchQuery.append("WHERE 1=1 AND FT.FT_TYPE_FLG IN ('PS','PX') AND FT.SA_ID = SA.SA_ID ");
		// Payments on the three listed agreement types are left out of the latest-payment figures.
		fetchQuery.append("AND TRIM(SAT.SA_TYPE_CD) NOT IN ('ACD-NE','MT-S-NE','EST-NE') AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD ");
		fetchQuery.append("AND SA.ACCT_ID=:acctId ");
		fetchQuery.append("ORDER BY FT.CRE_DTTM DESC ");
				
		try {
			if (notNull(account_Id.getIdValue().trim())) {	
			preparedStatement = createPreparedStatement(fetchQuery.toString());
			preparedStatement.bindId("acctId", (StringId) account_Id);
			for (Iterator<SQLResultRow> it = preparedStatement.list().iterator(); it.hasNext();) {
				SQLResultRow node = it.next();
				Date dt = null;
				BigDecimal totAmount = BigDecimal.ZERO;
				String payAmt = node.get("PAY_AMT").toString().trim();
				totAmount = totAmount.add(new BigDecimal(payAmt));
				dt = node.getDateTime("CRE_DTTM").getDate();

				if (count==0 ) {
					// Only the first row's parent id is kept, even when several payments share the
					// latest date.
					payid = node.get("PARENT_ID").toString().trim(); 
					credate = dt;
					payAmount = totAmount;
					logger.info("count= " + count +" and parentid = "+ payid +" and dt = "+dt);
					fetchPaymentDetailsMap.put("latest_pay_id",payid);
					fetchPaymentDetailsMap.put("latest_pay_dt",credate.toString());
				} else {
					// Rows arrive newest first, so the first row fixes the latest payment and
					// later rows are added only while their creation date (date part only) matches
					// it; the first older date stops the loop. For example, rows of -500 and -200
					// on the same day followed by an older one give a "latest_pay_amt" of "700".
					if (credt.compareTo(dt) == 0) {
											
						payAmount = payAmount.add(totAmount);
					} else {
						break;
					}
				}
				credt = dt;
				count++;				

			}
			// The amount is stored with its sign flipped, and the key is written even when there
			// are no rows, giving "0". If an exception occurs before this line, the map is
			// returned without it.
			fetchPaymentDetailsMap.put("latest_pay_amt",payAmount.negate().toString());
			logger.info("dLatestPayAmount= " + payAmount.negate().toString());
		}
			}
			catch (Exception e) {

			logger.error("Exception from fetchPaymentDetailsNew: " + e.getLocalizedMessage() + " For " + account_Id);

		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return fetchPaymentDetailsMap;
		
	}


	public long servicePointMeterHistoryDetailsCountNew(ServicePoint_Id servicePoint_Id,
			RegisterRead_Id frozenBsegRegisterReadKWH) {
		logger.info("servicePointMeterHistoryDetailsCountNew(" + servicePoint_Id + "," + frozenBsegRegisterReadKWH+")");
		StringBuffer query = new StringBuffer();
		query.append("From ServicePointMeterHistory his where 1=1 ");
		query.append(" and his.servicePoint = :servicePoint_Id ");
		query.append(" and his.removalDateTime is not null ");
		// With a register read given, only meters removed at or after that read's meter read
		// date-time are counted. Otherwise every removed meter on the service point counts.
		if(notNull(frozenBsegRegisterReadKWH))
			query.append(" and his.removalDateTime >= :dttm ");
		try {
			Query<QueryResultRow> extractRows = createQuery(query.toString());
			extractRows.bindId("servicePoint_Id", (StringId) servicePoint_Id);
			if(notNull(frozenBsegRegisterReadKWH))
			extractRows.bindDateTime("dttm",
					((RegisterRead)frozenBsegRegisterReadKWH.getEntity()).getMeterRead().getReadDateTime());

			extractRows.addResult("id", "his.id");
			extractRows.addResult("removalDateTime", "his.removalDateTime");
			// Ordering does not change the count returned by listSize.
			extractRows.orderBy("removalDateTime", -1);
			return extractRows.listSize();
		} catch (Exception e) {
			logger.error("Exception from servicePointMeterHistoryDetailsCountNew for " + servicePoint_Id
					+ " is " + e.getLocalizedMessage());
		}
		// Any exception is logged and reported as a count of 0.
		return 0;
	}


}
