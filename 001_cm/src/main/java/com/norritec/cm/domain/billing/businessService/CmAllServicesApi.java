/*
 * Answers a read request that names an account, a closing date and a flag, and reports dates of
 * the account's most recent business activity of one kind. read first rejects accounts whose
 * division appears in a lookup, then parses the closing date and calls one fetch method chosen by
 * the flag. The fetch method writes its findings into the shared root element, which read then
 * returns. Most fetch methods run the same chain of queries: the newest matching case log row up
 * to the end of the closing day, then the earliest log row of that case, then the latest fee
 * adjustment created between those two dates. Where a step finds no row, the steps that depend on
 * it are skipped; when the first step finds nothing, a status of N and a message go on root.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the generated superclass, from whose chain come STRUCTURE, getInputHeader,
 * createPreparedStatement and notNull, none of which are declared here.
 */
public class CmAllServicesApi extends CmAllServicesApi_Gen {
	/**
	 * Static and public, so one logger is shared by all instances; its messages are filed under
	 * the CMDATEUPDTBR class's logger name rather than this class's.
	 */
	public static Logger logger = LoggerFactory.getLogger(CMDATEUPDTBR.class);
	/**
	 * The response tree, created once with the instance rather than on each call. Every fetch
	 * method receives it as a parameter and writes into it, and read returns this same object.
	 */
	DataElement root = new DataElement();

	/**
	 * Returns root holding one of three results: a rejection (CHAR_FLD4 set to F and a reason in
	 * CHAR_FLD5), a no-activity status (N) set by a fetch method, or a list of dates. The header
	 * parameter is not consulted; all inputs come from getInputHeader().
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("<<<<<<<<<<<<<<<start of the all service api for 1912 >>>>>>>>>>>>>>");

		// Each of the three inputs is trimmed: CHAR_FLD1 carries the account id, CHAR_FLD2 the
		// closing date text and CHAR_FLD3 the flag that selects the fetch method.
		String accountStr = (getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD1)).trim();
		String closingDateStr = (getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD2)).trim();
		String flag = (getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD3)).trim();

		logger.info(new StringBuilder().append("<<<<<<<<<fetched account id>>>>>>>>>>>").append(accountStr).toString());
		logger.info(new StringBuilder().append("<<<<<<<<<fetched closing  date>>>>>>>>>>>").append(closingDateStr)
				.toString());
		logger.info(new StringBuilder().append("<<<<<<<<<fetched falg value>>>>>>>>>>>").append(flag).toString());

		// Loads the account entity and takes the id value of its division; this string is what
		// gets matched against the lookup descriptions below.
		String discom = new Account_Id(accountStr).getEntity().fetchDivision().getId().getIdValue();
		List<String> discomList = new ArrayList<>();

		// Accounts of a division listed in lookup CMDISCOMBLK are rejected
		LookupField_Id lookupField_Id = new LookupField_Id("CMDISCOMBLK");
		// When the lookup field does not exist, discomList stays empty and no account is rejected
		// by this check.
		if (notNull(lookupField_Id.getEntity())) {
			for (LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()) {
				// The trimmed language description of each value is what gets compared with the
				// division id, not the lookup value code.
				discomList.add(lookupValue.fetchLanguageDescription().trim());
				logger.info(new StringBuilder().append("discom in lookup - CMDISCOMBLK").append(discomList).toString());
			}
		}

		// A null or empty division id skips the block check entirely. contains uses exact,
		// case-sensitive String equality, so a description that differs from the division id only
		// in case does not block the account.
		if (!(StringUtilities.isEmptyOrNull(discom)) && discomList.contains(discom)) {
			root.put(STRUCTURE.CHAR_FLD5, "Invalid Account");
			root.put(STRUCTURE.CHAR_FLD4, "F");
			return root;
		}

		else {

			// The closing date text must be a two-digit day, two-digit month and two-digit year
			// joined by hyphens, matching the dd-MM-yy pattern parsed below.
			Date fromDate = null;

			// On a parse failure the stack trace is printed and root is returned at once with
			// status "F". No fetch method runs.
			try {
				fromDate = new DateFormat("dd-MM-yy").parseDate(closingDateStr);
			} catch (DateFormatParseException e) {
				e.printStackTrace();
				root.put(STRUCTURE.CHAR_FLD5, "Invalid Closing Date");
				root.put(STRUCTURE.CHAR_FLD4, "F");
				return root;
			}

			// Flags are compared case-insensitively, so smsl and SMSL select the same method. A
			// flag matching none of the nine values runs no fetch method, and root is returned
			// with nothing added by this call.
			if ("SMSL".equalsIgnoreCase(flag))
				fetchshiftingOfMeterServiceLine(accountStr, fromDate, root);
			else if ("RECN".equalsIgnoreCase(flag))
				fetchRecconection(accountStr, fromDate, root);
			else if ("LDEH".equalsIgnoreCase(flag))
				fetchLoadEnhancement(accountStr, fromDate, root);
			else if ("LDRDN".equalsIgnoreCase(flag))
				fetchLoadReduction(accountStr, fromDate, root);
			else if ("PERD".equalsIgnoreCase(flag))
				fetchPermanentDisconnection(accountStr, fromDate, root);
			else if ("MTRR".equalsIgnoreCase(flag))
				fetchMeterReading(accountStr, fromDate, root);
			else if ("COC".equalsIgnoreCase(flag))
				fetchCategoryOfChange(accountStr, fromDate, root);
			else if ("COT".equalsIgnoreCase(flag))
				fetchCaseOfTransfer(accountStr, fromDate, root);
			else if ("RODM".equalsIgnoreCase(flag))
				fetchReplacementOfDefectiveMeter(accountStr, fromDate, root);

		}
		// Reached after the chosen fetch method returns, or directly when the flag is unknown.
		return root;
	}

	/**
	 * Handles flag SMSL. It picks the account's newest CLOSE log row among four case types, at or
	 * before the end of the closing day. It then fills one list line with the account id
	 * (CHAR_FLD6), that log time as service delivery date (CHAR_FLD9), the case's earliest log
	 * time as application date (CHAR_FLD8) and the latest CMMSFTPF fee adjustment created between
	 * those two dates (CHAR_FLD7).
	 */
	public void fetchshiftingOfMeterServiceLine(String account, Date closingDate, DataElement root) {

		// Sorting LOG_DTTM descending and reading only firstRow makes the newest qualifying log
		// row win when the account has several such cases or several CLOSE rows.
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append("select a.acct_id,b.case_id,b.LOG_DTTM  Date_of_service_delivery  from ci_case a,ci_case_log b where a.case_id = b.case_id   and a.acct_id =:acctId")
						.append(" and a.case_type_cd in ('MVMTRSHFT','PVMTRSHFT','DVMTRSHFT','PUMTRSHFT') ")
						.append(" and  b.CASE_STATUS_CD='CLOSE' ").append(" and b.LOG_DTTM <=:completionDate ")
						.append("order by LOG_DTTM desc ").toString());

		preparedStatement.bindString("acctId", account, "ACCT_ID");
		// The closing date is extended to 23:59:59 so that log rows stamped at any time on the
		// closing day qualify. With a midnight bound, a row logged at 18:30 on that day would fail
		// the <= test.
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		// The list is requested from root before the query runs. A line element is added to it
		// only once a case row is found.
		ItemList<DataElement> shiftMtrDetails = root.newList(STRUCTURE.list_shiftMtrServiceLine.name);
		SQLResultRow sqllist = preparedStatement.firstRow();

		if (notNull(sqllist)) {
			DataElement shiftMtrDetailsLineElement = shiftMtrDetails.newDataElement();
			// The account id written out is read back from the row and trimmed of column padding,
			// not copied from the input.
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfServiceDelivary = sqllist.getDateTime("DATE_OF_SERVICE_DELIVERY");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfServiceDelivary>>>>>>>>>>>>>>")
					.append(dateOfServiceDelivary).toString());
			shiftMtrDetailsLineElement.put(STRUCTURE.list_shiftMtrServiceLine.CHAR_FLD6, actid);
			if (dateOfServiceDelivary != null)
				shiftMtrDetailsLineElement.put(STRUCTURE.list_shiftMtrServiceLine.CHAR_FLD9,
						dateOfServiceDelivary.toString());

			// The case id from the newest row drives the next query. Ordering that case's log
			// ascending makes firstRow its earliest entry, which is taken as the application date.
			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APPLICATION from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");

			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApplication = sqllist1.getDateTime("DATE_OF_APPLICATION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
						.append(dateOfApplication).toString());
				// The fee query runs only when an application date exists, because that date is
				// the lower bound of the adjustment window.
				if (dateOfApplication != null) {
					shiftMtrDetailsLineElement.put(STRUCTURE.list_shiftMtrServiceLine.CHAR_FLD8,
							dateOfApplication.toString());

					// Searches adjustments of type CMMSFTPF with ADJ_STATUS_FLG 50 on any service
					// agreement of the account, created from the application date through the
					// service delivery date inclusive. Descending order makes firstRow the latest
					// of them.
					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder()
									.append("select CRE_DT  Date_of_Fee_deposit from ci_adj a,ci_sa b where a.sa_id = b.sa_id and a.ADJ_STATUS_FLG=50 and b.acct_id =:acctId")
									.append(" and a.adj_type_cd='CMMSFTPF' and a.CRE_DT >=:appDate and a.CRE_DT <=:compDate order by a.CRE_DT desc")
									.toString());
					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApplication.getDate());
					// Both window bounds are bound as the date parts of the DateTime values, so
					// the time of day of the application and delivery log rows plays no part in
					// the comparison.
					preparedStatement2.bindDate("compDate", dateOfServiceDelivary.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					if (notNull(sqllist2)) {
						DateTime dateOfFeeDeposoite = sqllist2.getDateTime("DATE_OF_FEE_DEPOSIT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfFeeDeposoite>>>>>>>>>>>>>>")
								.append(dateOfFeeDeposoite).toString());
						if (dateOfFeeDeposoite != null)
							shiftMtrDetailsLineElement.put(STRUCTURE.list_shiftMtrServiceLine.CHAR_FLD7,
									dateOfFeeDeposoite.toString());
					}
				}

			}

		}

		else {
			// No qualifying case was found: status N and a message go on root, and the list
			// receives no line.
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}

	}

	/**
	 * Handles flag RECN. It picks the newest log row among five reconnection case types and the
	 * listed statuses, up to the end of the closing day, and writes the account id (CHAR_FLD6) and
	 * that log time (CHAR_FLD10). It then records the latest payment between the case's earliest
	 * log time and the reconnection time (CHAR_FLD7, with CHAR_FLD9 set to Y or N). Separately, it
	 * records the newest temporary-disconnection log time up to the closing day (CHAR_FLD8). The
	 * application date bounds the payment window but is not itself written out.
	 */
	public void fetchRecconection(String account, Date closingDate, DataElement root) {
		// Case type and status columns are compared after trim, so values stored with trailing
		// padding still match the literals.
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append(" select a.acct_id,a.case_type_Cd,b.case_id,b.LOG_DTTM  Date_of_reconnection  from  ci_case a,ci_case_log b where a.case_id = b.case_id and a.acct_id =:acctId")
						.append(" ")
						.append(" and trim(a.case_type_cd) in ('CUSTREQRCON','CUSTRRECON','CM_SMRC_USER','CM_RECN_SMPP','CM_RECN_NORM') ")
						.append(" and trim(b.CASE_STATUS_CD) in('REC-CAS-COMP','REC-CAS-COMP','CM_COMP_RECN','CM_COMP_RECN','CM_DISC_COMP') ")
						.append(" and b.LOG_DTTM <=:completionDate ")
						.append("order by b.LOG_DTTM desc ").toString());

		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> reconnectionDetails = root.newList(STRUCTURE.list_reconnection.name);
		// Unlike most sibling methods, the line element is created before the query runs. The list
		// therefore holds one line even when no reconnection case is found, and in that case only
		// the root status fields report N.
		DataElement reconnectionDetailsLineElement = reconnectionDetails.newDataElement();
		SQLResultRow sqllist = preparedStatement.firstRow();

		if (notNull(sqllist)) {
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfRecn = sqllist.getDateTime("DATE_OF_RECONNECTION");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfRecn>>>>>>>>>>>>>>").append(dateOfRecn)
					.toString());
			reconnectionDetailsLineElement.put(STRUCTURE.list_reconnection.CHAR_FLD6, actid);
			if (dateOfRecn != null)
				reconnectionDetailsLineElement.put(STRUCTURE.list_reconnection.CHAR_FLD10, dateOfRecn.toString());

			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APPLICATION from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");
			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApplication = sqllist1.getDateTime("DATE_OF_APPLICATION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
						.append(dateOfApplication).toString());

				if (dateOfApplication != null) {

					// Takes payment event dates of any payment of the account, from the
					// application date through the reconnection date inclusive. Descending order
					// makes firstRow the latest payment in that window.
					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder().append(
									"select b.PAY_DT Date_of_Payment  from ci_pay a,ci_pay_event b where a.pay_event_id= b.pay_event_id  and a.acct_id=:acctId")
									.append(" and b.pay_DT <=:compDate ")
									.append(" and b.pay_DT >=:appDate order by b.PAY_DT desc ").toString());
					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApplication.getDate());
					preparedStatement2.bindDate("compDate", dateOfRecn.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					// CHAR_FLD9 becomes Y only when a payment row with a non-null date is found,
					// and N when no row is found. A row whose date is null sets neither value.
					if (notNull(sqllist2)) {
						DateTime dateOfPayment = sqllist2.getDateTime("DATE_OF_PAYMENT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfPayment>>>>>>>>>>>>>>")
								.append(dateOfPayment).toString());
						if (dateOfPayment != null) {
							reconnectionDetailsLineElement.put(STRUCTURE.list_reconnection.CHAR_FLD7,
									dateOfPayment.toString());
							reconnectionDetailsLineElement.put(STRUCTURE.list_reconnection.CHAR_FLD9, "Y");
						}
					} else
						reconnectionDetailsLineElement.put(STRUCTURE.list_reconnection.CHAR_FLD9, "N");
				}
			}

			// Runs whenever a reconnection case was found, whether or not the application-date and
			// payment steps found anything. It takes the newest log time among six
			// temporary-disconnection case types with status CM_DISC_COMP or CLOSED, up to the end
			// of the closing day.
			PreparedStatement preparedStatement3 = createPreparedStatement(
					new StringBuilder()
							.append("select b.LOG_DTTM  temporary_disconnection from  ci_case a,ci_case_log b where a.case_id = b.case_id and a.acct_id =:acctId")
							.append(" and trim(a.case_type_cd) in ('TEMPDISC','CUSTREDISC','CM_CUSDISWSS','CM_LPF_TD','CM_DISC_SMPP','CM_DISC_NORM') and  trim(b.CASE_STATUS_CD) in ('CM_DISC_COMP','CLOSED') and b.LOG_DTTM <=:completionDate order by b.LOG_DTTM desc")
							.toString());
			preparedStatement3.bindString("acctId", account, "ACCT_ID");
			preparedStatement3.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
			SQLResultRow sqllist3 = preparedStatement3.firstRow();
			if (notNull(sqllist3)) {
				DateTime tempDisconnection = sqllist3.getDateTime("TEMPORARY_DISCONNECTION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<tempDisconnection>>>>>>>>>>>>>>")
						.append(tempDisconnection).toString());
				if (tempDisconnection != null)

					reconnectionDetailsLineElement.put(STRUCTURE.list_reconnection.CHAR_FLD8,
							tempDisconnection.toString());
			}
		}

		else {
			// The line created above stays in the list with no fields set, next to the N status.
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}

	}

	/**
	 * Handles flag LDEH. It runs the same chain as SMSL, using three load-enhancement case types,
	 * three completion statuses and a PROCEF fee adjustment. It adds CHAR_FLD10, which tells
	 * whether the chosen case ever had an AUGMENTATION log entry.
	 */
	public void fetchLoadEnhancement(String account, Date closingDate, DataElement root) {
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append("select a.acct_id,b.case_id,b.LOG_DTTM  Date_of_service_delivery  from ci_case a,ci_case_log b where a.case_id = b.case_id  and a.acct_id =:acctId")
						.append(" ").append(" and trim(a.case_type_cd) in ('LOAD-ENHNCMT','WSS_LOAD_ENH','CM_UILE') ")
						.append(" and trim(b.CASE_STATUS_CD) IN ('LD-ENH-CPMLT','CLOSED','UI_LE_CMPLT') ")
						.append(" and b.LOG_DTTM <=:completionDate ").append("order by LOG_DTTM desc ").toString());
		// As in the other case-based methods, the account id and the closing-day bound are the
		// only inputs to the first query; everything after it is keyed on the case id or on dates
		// taken from its rows.
		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> loadEnchancmentDetails = root.newList(STRUCTURE.list_loadEnchancment.name);
		SQLResultRow sqllist = preparedStatement.firstRow();

		if (notNull(sqllist)) {
			DataElement loadEnchancmentDetailsLineElement = loadEnchancmentDetails.newDataElement();
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfServiceDelivary = sqllist.getDateTime("DATE_OF_SERVICE_DELIVERY");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfServiceDelivary>>>>>>>>>>>>>>")
					.append(dateOfServiceDelivary).toString());
			loadEnchancmentDetailsLineElement.put(STRUCTURE.list_loadEnchancment.CHAR_FLD6, actid);
			if (dateOfServiceDelivary != null)
				loadEnchancmentDetailsLineElement.put(STRUCTURE.list_loadEnchancment.CHAR_FLD9,
						dateOfServiceDelivary.toString());

			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APPLICATION from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");

			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApplication = sqllist1.getDateTime("DATE_OF_APPLICATION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
						.append(dateOfApplication).toString());
				if (dateOfApplication != null) {
					loadEnchancmentDetailsLineElement.put(STRUCTURE.list_loadEnchancment.CHAR_FLD8,
							dateOfApplication.toString());

					// PROCEF is also the adjustment type searched by the LDRDN, COC and COT
					// methods; only the case chosen and its date window differ.
					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder()
									.append("select CRE_DT  Date_of_Fee_deposit from ci_adj a,ci_sa b where a.sa_id = b.sa_id and a.ADJ_STATUS_FLG=50 and b.acct_id =:acctId")
									.append(" and a.adj_type_cd='PROCEF' and a.CRE_DT >=:appDate and a.CRE_DT <=:compDate order by a.CRE_DT desc")
									.toString());
					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApplication.getDate());
					preparedStatement2.bindDate("compDate", dateOfServiceDelivary.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					if (notNull(sqllist2)) {
						DateTime dateOfFeeDeposoite = sqllist2.getDateTime("DATE_OF_FEE_DEPOSIT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfFeeDeposoite>>>>>>>>>>>>>>")
								.append(dateOfFeeDeposoite).toString());
						if (dateOfFeeDeposoite != null)
							loadEnchancmentDetailsLineElement.put(STRUCTURE.list_loadEnchancment.CHAR_FLD7,
									dateOfFeeDeposoite.toString());
					}
				}

			}

			// Checks the case chosen above, regardless of whether the application or fee steps
			// found anything. Any log row with status AUGMENTATION gives Y in CHAR_FLD10; no such
			// row gives N.
			PreparedStatement preparedStatement3 = createPreparedStatement(
					new StringBuilder().append(" select case_id from ci_case_log where CASE_ID=:case")
							.append(" ").append(" and trim(CASE_STATUS_CD)='AUGMENTATION' ").toString());
			preparedStatement3.bindString("case", caseid, "CASE_ID");
			SQLResultRow sqllist3 = preparedStatement3.firstRow();
			if (notNull(sqllist3)) {
				loadEnchancmentDetailsLineElement.put(STRUCTURE.list_loadEnchancment.CHAR_FLD10, "Y");

			} else
				loadEnchancmentDetailsLineElement.put(STRUCTURE.list_loadEnchancment.CHAR_FLD10, "N");
		}

		else {
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}

	}

	/**
	 * Handles flag LDRDN. Its case query uses the same case types, statuses and closing-day bound
	 * as fetchLoadEnhancement, so the two pick the same case. The results go to
	 * list_loadReduction, and there is no AUGMENTATION check.
	 */
	public void fetchLoadReduction(String account, Date closingDate, DataElement root) {
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append("select a.acct_id,b.case_id,b.LOG_DTTM  Date_of_service_delivery  from ci_case a,ci_case_log b where a.case_id = b.case_id  and a.acct_id =:acctId")
						.append(" ").append(" and trim(a.case_type_cd) in ('LOAD-ENHNCMT','WSS_LOAD_ENH','CM_UILE') ")
						.append(" and trim(b.CASE_STATUS_CD) IN ('LD-ENH-CPMLT','CLOSED','UI_LE_CMPLT') ")
						.append(" and b.LOG_DTTM <=:completionDate ").append("order by LOG_DTTM desc ").toString());
		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> loadReductionDetails = root.newList(STRUCTURE.list_loadReduction.name);
		SQLResultRow sqllist = preparedStatement.firstRow();

		if (notNull(sqllist)) {
			DataElement loadReductionDetailsLineElement = loadReductionDetails.newDataElement();
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfServiceDelivary = sqllist.getDateTime("DATE_OF_SERVICE_DELIVERY");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfServiceDelivary>>>>>>>>>>>>>>")
					.append(dateOfServiceDelivary).toString());
			loadReductionDetailsLineElement.put(STRUCTURE.list_loadReduction.CHAR_FLD6, actid);
			if (dateOfServiceDelivary != null)
				loadReductionDetailsLineElement.put(STRUCTURE.list_loadReduction.CHAR_FLD9,
						dateOfServiceDelivary.toString());

			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APPLICATION from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");

			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApplication = sqllist1.getDateTime("DATE_OF_APPLICATION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
						.append(dateOfApplication).toString());
				if (dateOfApplication != null) {
					loadReductionDetailsLineElement.put(STRUCTURE.list_loadReduction.CHAR_FLD8,
							dateOfApplication.toString());

					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder()
									.append("select CRE_DT  Date_of_Fee_deposit from ci_adj a,ci_sa b where a.sa_id = b.sa_id and a.ADJ_STATUS_FLG=50 and b.acct_id =:acctId")
									.append(" and a.adj_type_cd='PROCEF' and a.CRE_DT >=:appDate and a.CRE_DT <=:compDate order by a.CRE_DT desc")
									.toString());
					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApplication.getDate());
					preparedStatement2.bindDate("compDate", dateOfServiceDelivary.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					if (notNull(sqllist2)) {
						DateTime dateOfFeeDeposoite = sqllist2.getDateTime("DATE_OF_FEE_DEPOSIT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfFeeDeposoite>>>>>>>>>>>>>>")
								.append(dateOfFeeDeposoite).toString());
						if (dateOfFeeDeposoite != null)
							loadReductionDetailsLineElement.put(STRUCTURE.list_loadReduction.CHAR_FLD7,
									dateOfFeeDeposoite.toString());
					}
				}

			}

		}

		else {
			// Same no-activity result as the other case-based methods: status N on root and an
			// empty list.
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}
	}

	/**
	 * Handles flag PERD. It picks the newest CLOSED log row among three disconnection case types,
	 * up to the end of the closing day, and writes its time as the disconnection date (CHAR_FLD9).
	 * It also writes the case's earliest log time (CHAR_FLD8), the latest DISCFEE adjustment
	 * between those two dates (CHAR_FLD7) and a closing-bill date (CHAR_FLD10).
	 */
	public void fetchPermanentDisconnection(String account, Date closingDate, DataElement root) {
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append("select a.acct_id,b.case_id,b.LOG_DTTM  Date_of_disconnection  from ci_case a,ci_case_log b  where a.case_id = b.case_id  and a.acct_id =:acctId")
						.append(" ")
						.append(" and a.case_type_cd in ('UTILFORCEPD','CUSTREDISC','CM_CUSDISWSS') ")
						.append(" and b.CASE_STATUS_CD='CLOSED' ").append(" and b.LOG_DTTM <=:completionDate ")
						.append(" order by LOG_DTTM desc").toString());
		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> permanentDisconnectionDetails = root.newList(STRUCTURE.list_permanentDisconnection.name);
		SQLResultRow sqllist = preparedStatement.firstRow();
		if (notNull(sqllist)) {
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfDisconnection = sqllist.getDateTime("DATE_OF_DISCONNECTION");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfDisconnection>>>>>>>>>>>>>>")
					.append(dateOfDisconnection).toString());
			// The line element is created only after a case row exists, so an account with no
			// disconnection case leaves this list without lines.
			DataElement permanentDisconnectionDetailsLineElement = permanentDisconnectionDetails.newDataElement();
			permanentDisconnectionDetailsLineElement.put(STRUCTURE.list_permanentDisconnection.CHAR_FLD6, actid);
			if (dateOfDisconnection != null)
				permanentDisconnectionDetailsLineElement.put(STRUCTURE.list_permanentDisconnection.CHAR_FLD9,
						dateOfDisconnection.toString());
			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APPLICATION from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");

			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApplication = sqllist1.getDateTime("DATE_OF_APPLICATION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
						.append(dateOfApplication).toString());
				if (dateOfApplication != null) {
					permanentDisconnectionDetailsLineElement.put(STRUCTURE.list_permanentDisconnection.CHAR_FLD8,
							dateOfApplication.toString());

					// Same window rule as the other fee queries, with the disconnection log time
					// as the upper bound and adjustment type DISCFEE.
					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder()
									.append("select CRE_DT  Date_of_Fee_deposit from ci_adj a,ci_sa b where a.sa_id = b.sa_id and a.ADJ_STATUS_FLG=50 and b.acct_id =:acctId")
									.append(" and a.adj_type_cd='DISCFEE' and a.CRE_DT >=:appDate and a.CRE_DT <=:compDate order by a.CRE_DT desc")
									.toString());
					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApplication.getDate());
					preparedStatement2.bindDate("compDate", dateOfDisconnection.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					if (notNull(sqllist2)) {
						DateTime dateOfFeeDeposoite = sqllist2.getDateTime("DATE_OF_FEE_DEPOSIT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfFeeDeposoite>>>>>>>>>>>>>>")
								.append(dateOfFeeDeposoite).toString());
						if (dateOfFeeDeposoite != null)
							permanentDisconnectionDetailsLineElement.put(STRUCTURE.list_permanentDisconnection.CHAR_FLD7,
									dateOfFeeDeposoite.toString());
					}

				}

			}

			// Looks for bills of the account that have a bill segment with CLOSING_BSEG_SW set to
			// Y. There is no date bound and no ORDER BY, so when several such bills exist, the row
			// firstRow returns depends on the database's row order. DISTINCT only collapses
			// repeated dates from bills with several closing segments.
			PreparedStatement preparedStatement3 = createPreparedStatement(
					new StringBuilder()
							.append(" select distinct a.bill_dt Date_of_refund  from cisadm.ci_bill a,cisadm.ci_bseg b  where a.bill_id=b.bill_id  and b.CLOSING_BSEG_SW='Y'  and a.acct_id=:acctId")
							.append(" ").toString());
			preparedStatement3.bindString("acctId", account, "ACCT_ID");

			// This step is independent of the application and fee steps and runs for every
			// disconnection case found.
			SQLResultRow sqllist3 = preparedStatement3.firstRow();
			if (notNull(sqllist3)) {
				DateTime dateOfRefund = sqllist3.getDateTime("DATE_OF_REFUND");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfRefund>>>>>>>>>>>>>>").append(dateOfRefund)
						.toString());
				permanentDisconnectionDetailsLineElement.put(STRUCTURE.list_permanentDisconnection.CHAR_FLD10,
						dateOfRefund.toString());
			}

		}

		else {
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}
	}

	/**
	 * Handles flag MTRR. Unlike the case-based methods, it reads billed meter data. The end date
	 * of the earliest qualifying bill whose BILL_DT is at or after 23:59:59 on the closing day
	 * goes to CHAR_FLD7. The end date of the latest bill before that moment goes to CHAR_FLD9. The
	 * account id goes to CHAR_FLD6 and the closing date itself to CHAR_FLD8.
	 */
	public void fetchMeterReading(String account, Date closingDate, DataElement root) {
		// Stays F unless at least one of the two queries yields a non-null end date. For example,
		// if a later bill is found but no earlier one, the flag is T and no N status is written.
		String MrrFlg = "F";
		// Both bill queries share the same filters: bill status C, blank OFFCYC_BGEN_ID and
		// MASTER_BSEG_ID, segment status 50, KWH register reads of read type 60 or 80, and a
		// BILLTYPE characteristic other than PROV. They differ only in the direction of the
		// BILL_DT bound and the sort order.
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append(" select a.acct_id, b.END_DT First_Meter_Reading from ci_bill a ,ci_bseg b,ci_bseg_read c,ci_reg_read d,ci_bill_char e where a.bill_id = b.bill_id and a.bill_id = e.bill_id and b.bseg_id = c.bseg_id and c.END_REG_READ_ID=d.reg_read_id and BILL_STAT_FLG='C' and OFFCYC_BGEN_ID=' ' and MASTER_BSEG_ID=' ' and b.BSEG_STAT_FLG=50 and c.UOM_CD='KWH' and e.char_type_cd='BILLTYPE' and e.CHAR_VAL!='PROV' and d.READ_TYPE_FLG in ('60','80') and a.acct_id =:acctId")
						.append(" and BILL_DT >=:completionDate ").append("ORDER BY a.BILL_DT asc")
						.toString());
		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> meterReadingDetails = root.newList(STRUCTURE.list_meterReading.name);
		// Created before either query, so the meter-reading list always holds exactly one line,
		// even when both queries return nothing.
		DataElement meterReadingDetailsLineElement = meterReadingDetails.newDataElement();

		SQLResultRow sqllist = preparedStatement.firstRow();
		if (notNull(sqllist)) {
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime firstMtrReading = sqllist.getDateTime("FIRST_METER_READING");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<firstMtrReading>>>>>>>>>>>>>>")
					.append(firstMtrReading).toString());
			meterReadingDetailsLineElement.put(STRUCTURE.list_meterReading.CHAR_FLD6, actid);
			// CHAR_FLD8 echoes the parsed closing date as text, not a value from the database.
			meterReadingDetailsLineElement.put(STRUCTURE.list_meterReading.CHAR_FLD8, closingDate.toString());

			if (firstMtrReading != null) {
				MrrFlg = "T";
				meterReadingDetailsLineElement.put(STRUCTURE.list_meterReading.CHAR_FLD7, firstMtrReading.toString());
			}
		}

		// Runs regardless of the first query's result. The strict < against the same bound as the
		// first query's >= makes the two windows disjoint, so one bill can never supply both
		// dates.
		PreparedStatement preparedStatement1 = createPreparedStatement(
				new StringBuilder()
						.append(" select a.acct_id, b.END_DT LAST_METER_READING_DATE from ci_bill a ,ci_bseg b,ci_bseg_read c,ci_reg_read d,ci_bill_char e where a.bill_id = b.bill_id and a.bill_id = e.bill_id and b.bseg_id = c.bseg_id and c.END_REG_READ_ID=d.reg_read_id and BILL_STAT_FLG='C' and OFFCYC_BGEN_ID=' ' and MASTER_BSEG_ID=' ' and b.BSEG_STAT_FLG=50 and c.UOM_CD='KWH' and e.char_type_cd='BILLTYPE' and e.CHAR_VAL!='PROV' and d.READ_TYPE_FLG in ('60','80') and a.acct_id =:acctId")
						.append(" and BILL_DT <:completionDate ").append("ORDER BY a.BILL_DT desc")
						.toString());
		preparedStatement1.bindString("acctId", account, "ACCT_ID");
		preparedStatement1.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		SQLResultRow sqllist1 = preparedStatement1.firstRow();
		if (notNull(sqllist1)) {
			DateTime lastMtrReadingDate = sqllist1.getDateTime("LAST_METER_READING_DATE");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<lastMtrReadingDate>>>>>>>>>>>>>>")
					.append(lastMtrReadingDate).toString());
			String actid = sqllist1.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			// Writes CHAR_FLD6 and CHAR_FLD8 again with the same kind of values the first query
			// may already have set, so the line carries them whichever query succeeds.
			meterReadingDetailsLineElement.put(STRUCTURE.list_meterReading.CHAR_FLD6, actid);
			meterReadingDetailsLineElement.put(STRUCTURE.list_meterReading.CHAR_FLD8, closingDate.toString());

			if (lastMtrReadingDate != null) {
				MrrFlg = "T";
				meterReadingDetailsLineElement.put(STRUCTURE.list_meterReading.CHAR_FLD9,
						lastMtrReadingDate.toString());
			}
		}
		// Checked only after both queries, so the N status means neither an earlier nor a later
		// qualifying reading date was found.
		if ("F".equalsIgnoreCase(MrrFlg)) {
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}
	}

	/**
	 * Handles flag COC. It runs the same chain as SMSL, using three category-change case types
	 * with status CAT_CHNGD and a PROCEF fee adjustment in the application-to-delivery window.
	 */
	public void fetchCategoryOfChange(String account, Date closingDate, DataElement root) {
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append("select a.acct_id,b.case_id,b.LOG_DTTM DATE_OF_SERVICE_DELIVERY from  ci_case a,ci_case_log b where a.case_id = b.case_id  and a.acct_id =:acctId")
						.append(" ")
						.append(" and trim(a.case_type_cd) in ('CAT-CHANGE','CM_CATCHGWSS','CATGRY-CORTN') ")
						.append(" and  b.CASE_STATUS_CD='CAT_CHNGD' and b.LOG_DTTM <=:completionDate order by b.LOG_DTTM desc ")
						.toString());
		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> changeOfCatDetails = root.newList(STRUCTURE.list_changeOfCat.name);
		// Logs the prepared statement object itself, before it runs.
		logger.info(new StringBuilder().append("preparedStatement>>>").append(preparedStatement).toString());
		SQLResultRow sqllist = preparedStatement.firstRow();

		if (notNull(sqllist)) {
			DataElement changeOfCatDetailsLineElement = changeOfCatDetails.newDataElement();
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfServiceDelivary = sqllist.getDateTime("DATE_OF_SERVICE_DELIVERY");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfServiceDelivary>>>>>>>>>>>>>>")
					.append(dateOfServiceDelivary).toString());
			changeOfCatDetailsLineElement.put(STRUCTURE.list_changeOfCat.CHAR_FLD6, actid);
			if (dateOfServiceDelivary != null)
				changeOfCatDetailsLineElement.put(STRUCTURE.list_changeOfCat.CHAR_FLD9,
						dateOfServiceDelivary.toString());
			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APPLICATION from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");

			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApplication = sqllist1.getDateTime("DATE_OF_APPLICATION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
						.append(dateOfApplication).toString());
				if (dateOfApplication != null) {
					changeOfCatDetailsLineElement.put(STRUCTURE.list_changeOfCat.CHAR_FLD8,
							dateOfApplication.toString());

					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder()
									.append("select CRE_DT  Date_of_Fee_deposit from ci_adj a,ci_sa b where a.sa_id = b.sa_id and a.ADJ_STATUS_FLG=50 and b.acct_id =:acctId")
									.append(" and a.adj_type_cd='PROCEF' and a.CRE_DT >=:appDate and a.CRE_DT <=:compDate order by a.CRE_DT desc")
									.toString());
					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApplication.getDate());
					// The upper bound is the service delivery date from the first query; the lower
					// bound is the case's earliest log date.
					preparedStatement2.bindDate("compDate", dateOfServiceDelivary.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					if (notNull(sqllist2)) {
						DateTime dateOfFeeDeposoite = sqllist2.getDateTime("DATE_OF_FEE_DEPOSIT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfFeeDeposoite>>>>>>>>>>>>>>")
								.append(dateOfFeeDeposoite).toString());
						if (dateOfFeeDeposoite != null)
							changeOfCatDetailsLineElement.put(STRUCTURE.list_changeOfCat.CHAR_FLD7,
									dateOfFeeDeposoite.toString());
					}
				}

			}

		}

		else {
			// The list created above gets no line here; root alone carries status N and the
			// message.
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}
	}

	/**
	 * Handles flag COT. It runs the same chain as SMSL, using two transfer case types with status
	 * COMPLETE and a PROCEF fee adjustment.
	 */
	public void fetchCaseOfTransfer(String account, Date closingDate, DataElement root) {
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append("select a.acct_id,b.case_id,b.LOG_DTTM DATE_OF_SERVICE_DELIVERY  from  ci_case a,ci_case_log b where a.case_id = b.case_id and a.acct_id =:acctId")
						.append(" ")
						.append(" and trim(a.case_type_cd) in ('TRASFER_CONN','CM_COTWSS') and  b.CASE_STATUS_CD='COMPLETE' ")
						.append(" and b.LOG_DTTM <=:completionDate order by b.LOG_DTTM desc ").toString());
		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> COTDetails = root.newList(STRUCTURE.list_COT.name);
		SQLResultRow sqllist = preparedStatement.firstRow();

		if (notNull(sqllist)) {
			DataElement COTDetailsLineElement = COTDetails.newDataElement();
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfServiceDelivary = sqllist.getDateTime("DATE_OF_SERVICE_DELIVERY");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfServiceDelivary>>>>>>>>>>>>>>")
					.append(dateOfServiceDelivary).toString());
			COTDetailsLineElement.put(STRUCTURE.list_COT.CHAR_FLD6, actid);
			if (dateOfServiceDelivary != null)
				COTDetailsLineElement.put(STRUCTURE.list_COT.CHAR_FLD9, dateOfServiceDelivary.toString());
			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APPLICATION from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");

			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApplication = sqllist1.getDateTime("DATE_OF_APPLICATION");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
						.append(dateOfApplication).toString());
				if (dateOfApplication != null) {
					COTDetailsLineElement.put(STRUCTURE.list_COT.CHAR_FLD8, dateOfApplication.toString());

					// Searches the same adjustment type and window shape as the LDEH and COC fee
					// queries, with bounds taken from this transfer case.
					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder()
									.append("select CRE_DT  Date_of_Fee_deposit  from ci_adj a,ci_sa b where a.sa_id = b.sa_id  and a.ADJ_STATUS_FLG=50 and b.acct_id =:acctId")
									.append(" ")
									.append(" and a.adj_type_cd='PROCEF' and a.CRE_DT >=:appDate ")
									.append(" and a.CRE_DT <=:compDate order by a.CRE_DT desc ").toString());
					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApplication.getDate());
					preparedStatement2.bindDate("compDate", dateOfServiceDelivary.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					if (notNull(sqllist2)) {
						DateTime dateOfFeeDeposoite = sqllist2.getDateTime("DATE_OF_FEE_DEPOSIT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfFeeDeposoite>>>>>>>>>>>>>>")
								.append(dateOfFeeDeposoite).toString());
						if (dateOfFeeDeposoite != null)
							COTDetailsLineElement.put(STRUCTURE.list_COT.CHAR_FLD7, dateOfFeeDeposoite.toString());
					}
				}

			}

		}

		else {
			// No transfer case exists up to the end of the closing day, so only the root status
			// and message are set.
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}

	}

	/**
	 * Handles flag RODM. The first query's LOG_DTTM, though aliased as the application date, is
	 * the newest CLOSE log row among eight meter-replacement case types. It serves as the upper
	 * bound of the fee window and is not written out. The case's earliest log time is the lower
	 * bound and is the value written to CHAR_FLD8. CHAR_FLD9 and CHAR_FLD10 report whether a new
	 * meter installation was found.
	 */
	public void fetchReplacementOfDefectiveMeter(String account, Date closingDate, DataElement root) {
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append("select a.acct_id,b.case_id,b.LOG_DTTM Date_of_application  from ci_case a,ci_case_log b where a.case_id = b.case_id and a.acct_id =:acctId")
						.append(" ")
						.append(" and a.case_type_cd in ('PVMTRREP','MVMTRREP','DVMTRREP','PUMTRREP','PVMTRREPWSS','MVMTRREPWSS','DVMTRREPWSS','PUMTRREPWSS') ")
						.append(" and  b.CASE_STATUS_CD='CLOSE' and b.LOG_DTTM <=:completionDate ")
						.append("order by b.LOG_DTTM desc").toString());
		preparedStatement.bindString("acctId", account, "ACCT_ID");
		preparedStatement.bindDateTime("completionDate", new DateTime(closingDate, new Time(23, 59, 59)));
		ItemList<DataElement> mrDetails = root.newList(STRUCTURE.list_replaceDefectiveMtr.name);
		SQLResultRow sqllist = preparedStatement.firstRow();

		if (notNull(sqllist)) {
			DataElement mrDetailsLineElement = mrDetails.newDataElement();
			String actid = sqllist.getString("ACCT_ID").trim();
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<actid>>>>>>>>>>>>>>").append(actid).toString());
			DateTime dateOfApplication = sqllist.getDateTime("DATE_OF_APPLICATION");
			logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApplication>>>>>>>>>>>>>>")
					.append(dateOfApplication).toString());
			mrDetailsLineElement.put(STRUCTURE.list_replaceDefectiveMtr.CHAR_FLD6, actid);
			String caseid = sqllist.getString("CASE_ID").trim();
			PreparedStatement preparedStatement1 = createPreparedStatement(
					"select LOG_DTTM DATE_OF_APP from ci_case_log where CASE_ID=:case order by LOG_DTTM asc");
			preparedStatement1.bindString("case", caseid, "CASE_ID");
			SQLResultRow sqllist1 = preparedStatement1.firstRow();
			if (notNull(sqllist1)) {
				DateTime dateOfApp = sqllist1.getDateTime("DATE_OF_APP");
				logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfApp>>>>>>>>>>>>>>").append(dateOfApp)
						.toString());
				if (dateOfApp != null) {
					mrDetailsLineElement.put(STRUCTURE.list_replaceDefectiveMtr.CHAR_FLD8, dateOfApp.toString());
					// Searches CMMTRCST adjustments with ADJ_STATUS_FLG 50, created from the
					// earliest log date through the newest CLOSE log date of the case; descending
					// order makes firstRow the latest.
					PreparedStatement preparedStatement2 = createPreparedStatement(
							new StringBuilder()
									.append("select CRE_DT  Date_of_Fee_deposit  from ci_adj a,ci_sa b where a.sa_id = b.sa_id and a.ADJ_STATUS_FLG=50  and b.acct_id =:acctId")
									.append(" and a.adj_type_cd='CMMTRCST' ")
									.append(" and a.CRE_DT >=:appDate and a.CRE_DT <=:compDate ")
									.append(" order by a.CRE_DT desc ").toString());

					preparedStatement2.bindString("acctId", account, "ACCT_ID");
					preparedStatement2.bindDate("appDate", dateOfApp.getDate());
					// Note the order of the bounds: dateOfApp (earliest log row) is the lower
					// bound, and dateOfApplication (newest CLOSE row) is the upper bound.
					preparedStatement2.bindDate("compDate", dateOfApplication.getDate());

					SQLResultRow sqllist2 = preparedStatement2.firstRow();
					if (notNull(sqllist2)) {
						DateTime dateOfFeeDeposoite = sqllist2.getDateTime("DATE_OF_FEE_DEPOSIT");
						logger.info(new StringBuilder().append("<<<<<<<<<<<<<<dateOfFeeDeposoite>>>>>>>>>>>>>>")
								.append(dateOfFeeDeposoite).toString());
						if (dateOfFeeDeposoite != null)
							mrDetailsLineElement.put(STRUCTURE.list_replaceDefectiveMtr.CHAR_FLD7,
									dateOfFeeDeposoite.toString());
					}
				}
			}

			// Follows the case's FAID characteristic to a field activity, then that activity's
			// METERID characteristic to a meter, then the meter's SPIN location history. The join
			// on ci_case_log also requires the case to have an INITIATE log row. There is no ORDER
			// BY, so with several SPIN entries the row firstRow returns depends on database order.
			PreparedStatement preparedStatement3 = createPreparedStatement(
					new StringBuilder()
							.append("select e.loc_dttm Installation_of_New_Meter  from ci_fa_char b,ci_mtr c ,ci_case_char a ,ci_case_log d ,ci_mtr_loc_his e  where  a.case_id=:case")
							.append(" and d.case_id = a.case_id ")
							.append(" and a.CHAR_VAL_FK1= b.fa_id and b.CHAR_VAL_FK1 = c.mtr_id ")
							.append(" and e.mtr_id = c.mtr_id and e.LOC_HIST_TYP_FLG='SPIN' ")
							.append(" and d.CASE_STATUS_CD='INITIATE' and a.CHAR_TYPE_CD='FAID' ")
							.append(" and b.CHAR_TYPE_CD='METERID' ").toString());
			preparedStatement3.bindString("case", caseid, "CASE_ID");
			SQLResultRow sqllist3 = preparedStatement3.firstRow();
			// A found row puts the installation time in CHAR_FLD10 and Y in CHAR_FLD9. No row puts
			// N in CHAR_FLD9 and leaves CHAR_FLD10 unset.
			if (notNull(sqllist3)) {
				DateTime installationOfMtr = sqllist3.getDateTime("INSTALLATION_OF_NEW_METER");
				mrDetailsLineElement.put(STRUCTURE.list_replaceDefectiveMtr.CHAR_FLD10, installationOfMtr.toString());
				mrDetailsLineElement.put(STRUCTURE.list_replaceDefectiveMtr.CHAR_FLD9, "Y");

			}

			else
				mrDetailsLineElement.put(STRUCTURE.list_replaceDefectiveMtr.CHAR_FLD9, "N");

		}

		else {
			// No replacement case was closed by the end of the closing day, so only the root
			// status and message are set.
			root.put(STRUCTURE.CHAR_FLD5, "No Business Process/Case Avitity Found On This Account");
			root.put(STRUCTURE.CHAR_FLD4, "N");
		}

	}

}
