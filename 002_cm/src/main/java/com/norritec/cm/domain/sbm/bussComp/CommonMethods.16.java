package com.norritec.cm.domain.sbm.bussComp;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Shared lookups for pre-audit binders, first bills, divisions, retro adjustments, contract terms
 * and high/low flags. Most methods log failures and return a default instead of throwing.
 */
public class CommonMethods extends GenericBusinessComponent {

	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/**
	 * @param sdoID
	 * @param grpFilter
	 * @param billCycleId
	 * @param inputDate
	 * @return
	 * 
	 *         This Method is used to get the list of initiated binders under perticular SDO or
	 *         Particular Group
	 */
	public Cmchkpradt_Id getInitiatedBindersListSdoWiseOrGrpWise(ServicePoint_Id sdoID, String grpFilter,
			BillCycle_Id billCycleId, Date inputDate) {
		logger.info(new StringBuilder("getInitiatedBindersListSdoWiseOrGrpWise(")
						.append(sdoID).append(",").append(grpFilter)
						.append(",").append(billCycleId).append(",")
						.append(inputDate).append(")").toString());

		Cmchkpradt_Id cmchkpradt_Id = null;
		StringBuffer preAuditQuery = new StringBuffer("");
		preAuditQuery.append(" from  Cmchkpradt chkPradt ");
		// The binder window is inclusive at both ends: a window from the 1st to the 10th matches a
		// date on the 1st or the 10th.
		preAuditQuery.append(" where chkPradt.billCycle=:billCycle ");
		preAuditQuery.append(" and chkPradt.binderStatus=:bindStatus ");
		preAuditQuery.append(" and chkPradt.windowStartDate<=:paramVal ");
		preAuditQuery.append(" and chkPradt.windowEndDate>=:paramVal ");
		preAuditQuery.append(" and chkPradt.servicePointId=:sdoId ");
		Query<Cmchkpradt_Id> qryForBinderChk = createQuery(preAuditQuery.toString());
		qryForBinderChk.bindId("sdoId", sdoID);
		qryForBinderChk.bindId("billCycle", billCycleId);
		qryForBinderChk.bindLookup("bindStatus", BinderStatusLookup.constants.INIT_BINDER);

		// With no date given, today's system date is checked against the window.
		if (isNull(inputDate) || inputDate == null) {
			qryForBinderChk.bindDate("paramVal", this.getSystemDateTime().getDate());
		} else {
			qryForBinderChk.bindDate("paramVal", inputDate);
		}
		qryForBinderChk.addResult("preChkID", "chkPradt.id");

		// With no initiated binder, an error is added only for a non-empty group filter; an empty
		// filter returns null silently. grpFilter must not be null.
		if (isNull(qryForBinderChk.firstRow())) {
			if (!(grpFilter.equals(""))) {
				addError(MessageRepository.binderNotYetInitiated(billCycleId.getIdValue().trim()));
			}
		} else {

			// If several initiated binders cover the date, only the first row returned is used.
			cmchkpradt_Id = (Cmchkpradt_Id) qryForBinderChk.firstRow();

		}

		logger.info("block to get the list of of initiated binders under SDO--end ");

		return cmchkpradt_Id;
	}

	/**
	 * @param sdoID
	 * @param grpFilter
	 * @param inputDate
	 * @param preChkID
	 * @param grpStatusFilter
	 * @return
	 * 
	 * 		This Method is used to get the download status of binder
	 */
	public Cmchkpradt_Id getDownloaddStatusOfBinder(ServicePoint_Id sdoID, String grpFilter, Date inputDate,
			Cmchkpradt_Id preChkID, String grpStatusFilter) {

		logger.info(new StringBuilder("getDownloaddStatusOfBinder(").append(sdoID).append(",").append(grpFilter)
				.append(",").append(inputDate).append(",").append(preChkID).append(",").append(grpStatusFilter)
				.append(")").toString());

		Cmchkpradt_Id cmchkpradt_Id = null;
		String filterForGrp = grpStatusFilter;
		StringBuffer initBinderQuery2 = new StringBuffer("");
		StringBuffer initBinderQuery = new StringBuffer("");
		initBinderQuery.append(" from  CmInitialBindersProcess initBinder ");
		initBinderQuery.append(" where initBinder.prechkId=:preChkId ");

		// Only rows with alias status D count; a match returns an id built from that row's
		// pre-check id.
		initBinderQuery.append(" and initBinder.aliasStatusDescr='D' ");

		Query<CmInitialBindersProcess_Id> qryForinitBinderChk = createQuery(initBinderQuery.toString());
		qryForinitBinderChk.bindId("preChkId", preChkID);
		qryForinitBinderChk.addResult("initBinderId", "initBinder.id");

		CmInitialBindersProcess_Id cmInitBinderProcess = qryForinitBinderChk.firstRow();

		// With no D row for a non-empty group filter, the status of any row for the pre-check is
		// read. C and every other status each add their own error, and null is returned in both
		// cases.
		if (isNull(qryForinitBinderChk.firstRow())) {
			if (!(grpFilter.equals(""))) {

				initBinderQuery2.append(" from  CmInitialBindersProcess initBinder ");
				initBinderQuery2.append(" where initBinder.prechkId=:preChkId ");

				Query<CmInitialBindersProcess_Id> qryForinitBinderChk2 = createQuery(initBinderQuery2.toString());
				qryForinitBinderChk2.bindId("preChkId", preChkID);
				qryForinitBinderChk2.addResult("initBinderId", "initBinder.id");

				CmInitialBindersProcess_Id cmInitBinderProcess2 = qryForinitBinderChk2.firstRow();

				String currentStatus = cmInitBinderProcess2.getEntity().getAliasStatusDescr().toString().trim();

				if (!currentStatus.equals("C")) {
					addError(MessageRepository.allBindersNotYetDownloaded());

				} else if (currentStatus.equals("C")) {
					addError(MessageRepository.selectBinderWiseOPtion());
				}

			}

		} else {
			cmchkpradt_Id = new Cmchkpradt_Id(cmInitBinderProcess.getEntity().getPrechkId());

		}

		logger.info("block to get the list of initiated binders with download status as D--end ");

		return cmchkpradt_Id;

	}
	
	/**
	 * Returns P when the bill basis of the first completed bill is PR, Y for any other basis,
	 * N when no such bill exists and null on error.
	 * 
	 * @param account_Id
	 * @param serviceAgreement_Id
	 * @return
	 */
	public String checkFirstBill(Account_Id account_Id, ServiceAgreement_Id serviceAgreement_Id) {
		logger.info(new StringBuilder("checkFirstBill(").append(account_Id).append(",").append(serviceAgreement_Id).append(")").toString());
		StringBuffer query = new StringBuffer();
		query.append(" Select  char_val from (  ");
		query.append(" Select ch.char_val, b.bill_dt  from cisadm.ci_bill b ,cisadm.ci_bill_char ch, cisadm.ci_bseg bs where  ");
		query.append(" 1=1 ");
		query.append(" and ch.char_type_cd='BILBASIS' ");
		query.append(" and ch.bill_id=b.bill_id ");
		query.append(" and b.bill_stat_flg='C' ");
		// Trimming before the null test also treats blank-padded ids as absent.
		query.append(" and trim(b.offcyc_bgen_id) is null ");
		query.append(" and trim(bs.prem_id) is not null ");
		query.append(" and trim(master_bseg_id) is null ");
		query.append(" and bs.bseg_stat_flg='50' ");
		query.append(" and bs.sa_id=:saId ");
		query.append(" and b.bill_id =bs.bill_id ");
		query.append(" and b.acct_id=:acctId ");
		query.append(" order by b.bill_dt asc ");
		// The rownum filter sits outside the ordered subquery so it applies after sorting and
		// keeps the earliest completed bill by bill date, not an arbitrary row.
		query.append(" ) where rownum=1 ");
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		try {
			preparedStatement.bindId("acctId", account_Id);
			preparedStatement.bindId("saId", serviceAgreement_Id);
			if (notNull(preparedStatement.firstRow())) {

				// The characteristic value is trimmed, so a padded PR still maps to P.
				if (((SQLResultRow)preparedStatement.firstRow()).get("CHAR_VAL").toString().trim().equals("PR")) {
					return "P";
				}else {
					return "Y";
				}
			} else {
				return "N";
			}

		} catch (Exception e) {
			logger.error(new StringBuilder("Error from checkFirstBill for acctId ").append(account_Id)
					.append(" and  sa_id  ").append(serviceAgreement_Id).append(" is ").append(e.getLocalizedMessage()).toString());
		} finally {

			if (notNull(preparedStatement)) {

				preparedStatement.close();

			}
		}

		// Reached only after an exception, so callers must treat null as an error distinct from N.
		return null;

	}

	/**
	 * @param sdoId
	 * @return the division code, or an empty string when none is found
	 */
	public String fetchDivisionCode(String sdoId) {
		StringBuffer query = new StringBuffer();
		query.append(" Select char_val_fk1 DIV from ci_sp_char where sp_id=:sdoId ");
		// Newest effective date first, so the first row is the division currently in force.
		query.append(" and char_type_cd='DIV' order by effdt desc  ");
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		// The id is trimmed before binding; a null sdoId fails here, outside the try.
		preparedStatement.bindId("sdoId", new ServicePoint_Id(sdoId.trim()));
		try {
			if (notNull(preparedStatement.firstRow())) {

				return (String) ((SQLResultRow)preparedStatement.firstRow()).get("DIV");

			} else {
				return "";
			}

		} catch (Exception e) {
			logger.error(new StringBuilder("Error from fetchDivisionCode for sdoId ").append(sdoId).append("is ").append(e.getLocalizedMessage()).toString());

		} finally {

			if (notNull(preparedStatement)) {

				preparedStatement.close();

			}
		}

		return "";

	}

	/**
	 * CM This method will fetch all the Retro Installment Adjustment details.
	 * 
	 * Returns the adjustment amounts keyed by adjustment type
	 */
	public WeakHashMap<String, Object> fetchRetroAdjusments(Account_Id account_id, String retroCountCheckFlag) {
		logger.info(new StringBuilder("fetchRetroAdjusments(").append(account_id).append(",").append(retroCountCheckFlag).append(")").toString());
		// All eight keys are preset to 0.00 so callers always find every key. The keys are
		// interned string literals, which stay reachable, so the weak map does not drop these
		// entries.
		WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();
		returnMap.put("RTSOP_AMT", "0.00");
		returnMap.put("RTFSA_AMT", "0.00");
		returnMap.put("RTED_AMT", "0.00");
		returnMap.put("RTMT_AMT", "0.00");
		returnMap.put("RTFLSOP_AMT", "0.00");
		returnMap.put("RTFLFSA_AMT", "0.00");
		returnMap.put("RTFLED_AMT", "0.00");
		returnMap.put("RTFLMT_AMT", "0.00");

		StringBuffer fetchQueryAdjAmt = new StringBuffer();
		StringBuffer fetchQueryArrearAdjAmt = new StringBuffer();

		StringBuffer fetchQueryAdjAppliedStat = new StringBuffer();

		List<SQLResultRow> resultRetroInstAdjAmt;
		List<SQLResultRow> resultRetroArrearAmt;
		PreparedStatement fetchAdjAppliedStat = null;
		PreparedStatement fetchQueryAdjAmtPreparedStatement = null, fetchQueryArrearAdjAmtPreparedStatement = null;
		fetchQueryAdjAmt.append(" Select sum(adj_amt) ADJ_AMT, adj_type_cd from cm_retro_inst where   ");
		fetchQueryAdjAmt.append(" acct_id=:acctId ");
		fetchQueryAdjAmt.append(" group by adj_type_cd ");

		fetchQueryArrearAdjAmt
				.append(" Select sum(ar_adj_amt)*-1 AR_ADJ_AMT, AR_ADJ_TYPE_CD from cm_retro_inst where   ");
		fetchQueryArrearAdjAmt
				.append(" acct_id=:acctId ");
		fetchQueryArrearAdjAmt.append(" group by AR_ADJ_TYPE_CD ");

		fetchQueryAdjAppliedStat.append(" Select ch.char_val from  ci_sa sa, ci_sa_char ch  where ");
		fetchQueryAdjAppliedStat.append(" 1=1 ");
		fetchQueryAdjAppliedStat.append(" and ch.char_val='Y' ");
		fetchQueryAdjAppliedStat.append(" and ch.char_type_cd='MASTERSA' ");
		fetchQueryAdjAppliedStat.append(" and ch.sa_id=sa.sa_id ");
		fetchQueryAdjAppliedStat.append(
				" and exists(Select 1 from ci_sa_char ch1 where ch1.sa_id=ch.sa_id and ch1.char_type_cd='CHCOUNT' and ch1.char_val='5') ");
		fetchQueryAdjAppliedStat.append(" and sa.acct_id=:acctId ");

		try {

			fetchAdjAppliedStat = createPreparedStatement(fetchQueryAdjAppliedStat.toString());
			fetchAdjAppliedStat.bindId("acctId", account_id);
			fetchAdjAppliedStat.execute();
			// Exactly one account SA flagged MASTERSA Y with CHCOUNT 5 skips every amount query,
			// so all eight amounts stay at 0.00; zero or several such SAs go on to load the
			// amounts.
			if (fetchAdjAppliedStat.list().size() != 1) {
				fetchQueryAdjAmtPreparedStatement = createPreparedStatement(fetchQueryAdjAmt.toString());
				fetchQueryAdjAmtPreparedStatement.bindId("acctId", account_id);
				fetchQueryAdjAmtPreparedStatement.execute();

				resultRetroInstAdjAmt = fetchQueryAdjAmtPreparedStatement.list();
				// With no installment rows the arrears query is skipped as well, so the RTFL
				// amounts also stay at 0.00.
				if (resultRetroInstAdjAmt.size() > 0) {
					for (SQLResultRow instRow : resultRetroInstAdjAmt) {
						String installmentAdjAmt = instRow.getString("ADJ_AMT");

						String installmentAdjTypeCd = instRow.getString("ADJ_TYPE_CD");
						// Type codes are trimmed before matching, and codes other than these four
						// are ignored; amounts are kept as the summed value's string form.
						if (installmentAdjTypeCd.trim().equals("RTSOP")) {
							returnMap.put("RTSOP_AMT", installmentAdjAmt);
						}
						if (installmentAdjTypeCd.trim().equals("RTFSA")) {
							returnMap.put("RTFSA_AMT", installmentAdjAmt);
						}

						if (installmentAdjTypeCd.trim().equals("RTED")) {
							returnMap.put("RTED_AMT", installmentAdjAmt);
						}

						if (installmentAdjTypeCd.trim().equals("RTMT")) {
							returnMap.put("RTMT_AMT", installmentAdjAmt);
						}

					}
					// Arrear amounts are loaded only when the flag is blank or null; any other
					// value leaves the RTFL keys at 0.00.
					if (isBlankOrNull(retroCountCheckFlag)) {

						fetchQueryArrearAdjAmtPreparedStatement = createPreparedStatement(
								fetchQueryArrearAdjAmt.toString());
						fetchQueryArrearAdjAmtPreparedStatement.bindId("acctId", account_id);
						fetchQueryArrearAdjAmtPreparedStatement.execute();
						resultRetroArrearAmt = fetchQueryArrearAdjAmtPreparedStatement.list();

						for (SQLResultRow row : resultRetroArrearAmt) {
							String arrearAdjAmt = row.getString("AR_ADJ_AMT");
							String arrearAdjTypeCd = row.getString("AR_ADJ_TYPE_CD");
							if (arrearAdjTypeCd.trim().equals("RTFLSOP")) {
								returnMap.put("RTFLSOP_AMT", arrearAdjAmt);
							}
							if (arrearAdjTypeCd.trim().equals("RTFLFSA")) {
								returnMap.put("RTFLFSA_AMT", arrearAdjAmt);
							}

							if (arrearAdjTypeCd.trim().equals("RTFLED")) {
								returnMap.put("RTFLED_AMT", arrearAdjAmt);
							}

							if (arrearAdjTypeCd.trim().equals("RTFLMT")) {
								returnMap.put("RTFLMT_AMT", arrearAdjAmt);
							}

						}

					}
					return returnMap;
				}
			}

		} catch (Exception e) {
			logger.error(new StringBuilder("Exception from fetchRetroAdjusments() Function: ")
					.append(e.getLocalizedMessage()).append("++++ For acct_id: ").append(account_id).toString());
			return returnMap;
		} finally {
			if (notNull(fetchQueryAdjAmtPreparedStatement)) {
				fetchQueryAdjAmtPreparedStatement.close();
			}
			if (notNull(fetchQueryArrearAdjAmtPreparedStatement)) {
				fetchQueryArrearAdjAmtPreparedStatement.close();
			}
		}
		return returnMap;
	}

	/**
	 * Returns start and end dates for the BFGS200 and BFGS50 contract terms under keys
	 * STARTBFG200, EndBFG200, STARTBFG50 and EndBFG50. A factor with no term has no keys, and when
	 * a factor has several terms the last one listed wins.
	 */
	public WeakHashMap<String,Date> fetchContermDetails(ServiceAgreement_Id saId) {
		logger.info(new StringBuilder("fetchContermDetails(").append(saId).append(")").toString());
		StringBuilder queryBuilder = new StringBuilder();
		WeakHashMap<String, Date> basicInformationMap = new WeakHashMap<String, Date>();
		queryBuilder.append("from ServiceAgreementContractTerm saConterm WHERE ")
		.append("saConterm.id.serviceAgreement.id = :saId ");
		Query<ServiceAgreementContractTerm> qq = createQuery(queryBuilder.toString()) ;
		qq.bindId("saId", saId);
		
		List<ServiceAgreementContractTerm> saContermList = qq.list();
		Iterator<ServiceAgreementContractTerm> saContermiterate = saContermList.iterator();
		while(saContermiterate.hasNext()) {
			ServiceAgreementContractTerm saContermNode = saContermiterate.next();
			logger.info(new StringBuilder("***--- Bill Factor Code ---***").append(saContermNode.getId().getBillFactorId().getIdValue().trim()).toString());

			// Bill factor codes are matched after trimming and without regard to case.
			if(saContermNode.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("BFGS200")) {
				logger.info("***--- Bill Factor Code INSERTING  BFGS200---***");
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS200 Start Date---***").append(saContermNode.getId().getStartDate()).toString());
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS200 End Date---***").append(saContermNode.getEndDate()).toString());
				basicInformationMap.put("STARTBFG200", saContermNode.getId().getStartDate());
				basicInformationMap.put("EndBFG200", saContermNode.getEndDate());
			}
			if(saContermNode.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("BFGS50")) {
				logger.info("***--- Bill Factor Code INSERTING  BFGS50---***");
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS50 Start Date---***").append(saContermNode.getId().getStartDate()).toString());
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS50 End Date---***").append(saContermNode.getEndDate()).toString());
				basicInformationMap.put("STARTBFG50", saContermNode.getId().getStartDate());
				basicInformationMap.put("EndBFG50", saContermNode.getEndDate());
			}
		}

		return basicInformationMap;
	}
	
	/**
	 * Returns INFLATED_FLG of the account's latest bill only when that flag is non-blank and
	 * BILL_CANCEL_FLG is A in any case; otherwise, including no rows or an error, an empty string.
	 */
	public String PreAdtHighLow(Account_Id account_Id) {
		logger.info("Start of PreAdtHighLow function");
		StringBuffer fetchPreAdtHighLowQuery = new StringBuffer();
		String flgValue = "";
		fetchPreAdtHighLowQuery.append(
				"select INFLATED_FLG,BILL_CANCEL_FLG from rptuser.hr_bill_inf where acct_id=:accountId order by bill_dt desc ");
		SQLResultRow row = null;
		PreparedStatement preparedStatement = null;
		try {
			preparedStatement = createPreparedStatement(fetchPreAdtHighLowQuery.toString());

			preparedStatement.bindId("accountId", account_Id);

			row = (SQLResultRow) preparedStatement.firstRow();

			if (notNull(row)) {
				String flgVal = row.get("INFLATED_FLG").toString();
				String billFlgVal = row.get("BILL_CANCEL_FLG").toString();
				if (notNull(flgVal) && notBlank(flgVal) && billFlgVal.equalsIgnoreCase("A")) {
					logger.info(new StringBuilder("High Low Flag Value ").append(flgVal).toString());
					logger.info(new StringBuilder("BILL_CANCEL_FLG Value ").append(billFlgVal).toString());
					flgValue = flgVal;
					

				}
			} else {
				logger.error(new StringBuilder("No Result found from PreAdtHighLow for acct_id = ")
						.append(account_Id.getIdValue()).toString());
			}
		} catch (Exception e) {
			logger.error(new StringBuilder("Exception from PreAdtHighLow Function: ").append(e.getLocalizedMessage())
					.append(" for acct_id = ").append(account_Id.getIdValue()).toString());
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return flgValue;
	}
}
