/*
 * Builds a cascading selection screen for collection accounts: the zone list is always filled from
 * TMP_HIR, and each lower level (circle, division, sub-division) is filled only when its parent
 * code arrives in the page header. Once zone through sub-division are all set, book numbers come
 * from access groups whose description matches a pattern built from the division and sub-division
 * codes. Once a book is also chosen, its accounts are listed and filtered by an outstanding amount
 * that is computed separately for each account. read stores the header values in instance fields
 * that every populate method reads. All queries share the prepareStatement field, which each step
 * closes and clears when it finishes.
 */
package com.norritec.cm.domain.reConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.security.user.entity.User;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmTDCOSelectionBusinessService extends CmTDCOSelectionBusinessService_Gen {

	private static final Logger				logger								= LoggerFactory.getLogger(CmTDCOSelectionBusinessService.class);
	private DataElement						dataElement;
	/**
	 * Shared by every populate step; each one assigns it, and read's finally closes whatever a
	 * failing step left open.
	 */
	PreparedStatement						prepareStatement					= null;
	User									actUser								= null;
	// In selection Criteria
	String									inZoneCd							= null;
	String									inCircleCd							= null;
	String									inDivisionCd						= null;
	String									inSubDivisionCd						= null;
	String									inBookNo							= null;

	// To Fetch in Out List
	String									outZoneCode							= null;
	String									outCircleCode						= null;
	String									outDivisionCode						= null;
	String									outSubDivisionCode					= null;
	String									outAccessGroupCode					= null;
	/**
	 * Scratch fields overwritten for each account row in populateAccounts; afterwards they hold
	 * only the last kept row's values.
	 */
	String									outAccountId						= null;
	String									outPersonName						= null;
	String									outDaysElapsed						= null;
	String									totalNoOfAccts						= null;
	BigDecimal								sumDueAmount						= BigDecimal.ZERO;
	int										data								= 0;
	BigDecimal								inoutstandAmountGT					= BigDecimal.ONE;
	BigDecimal								inoutstandAmountLT					= BigDecimal.ONE;
	int										innoOfDebtDays						= 1;
	int										noOfDaysForMAXDBDC					= -1;
	Date									outDueDate							= null;
	// objects for dataelements
	private DataElement						zoneElement;
	private DataElement						circleElement;
	private DataElement						divisionElement;
	private DataElement						subDivElement;
	private DataElement						bookNoElement;

	/**
	 * Optional lower and upper bounds for the outstanding amount, read from the header; null means
	 * no limit, and for the upper bound zero also means no limit.
	 */
	private BigInteger						inArrAmntGT;
	private BigInteger						inArrAmntLT;
	private String							outStandingAmount;
	Premise_Id								premise_Id							= null;

	// Case type whose open cases exclude an account from the selection
	private String							case_Type_Cd						= "CM_DISC_FPF";

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		logger.info("Entered in method Read() in CmTDCOSelectionBS");
		dataElement = new DataElement();
		ItemList<DataElement> zoneList = dataElement.newList(STRUCTURE.list_ZONECDLIST.name);
		ItemList<DataElement> circleList = dataElement.newList(STRUCTURE.list_CIRCLECDLIST.name);
		ItemList<DataElement> divisionList = dataElement.newList(STRUCTURE.list_DIVISIONCDLIST.name);
		ItemList<DataElement> subDivisionList = dataElement.newList(STRUCTURE.list_SUBDIVISIONCDLIST.name);
		ItemList<DataElement> bookNoList = dataElement.newList(STRUCTURE.list_BOOKNOLIST.name);
		ItemList<DataElement> accountInfList = dataElement.newList(STRUCTURE.list_ACCOUNTINFLIST.name);

		// These assignments must come before the populate calls, since each of those reads these
		// fields instead of taking arguments.
		inZoneCd = pageHeader.get(STRUCTURE.HEADER.ZONE_CD);
		inCircleCd = pageHeader.get(STRUCTURE.HEADER.CIRCLE_CD);
		inDivisionCd = pageHeader.get(STRUCTURE.HEADER.DIVISION_CD);
		inSubDivisionCd = pageHeader.get(STRUCTURE.HEADER.SUBDIVISION_CD);
		inBookNo = pageHeader.get(STRUCTURE.HEADER.BOOK_NO);
		inArrAmntGT = pageHeader.get(STRUCTURE.HEADER.CM_TDCOARRAMNTGT);
		inArrAmntLT = pageHeader.get(STRUCTURE.HEADER.CM_TDCOARRAMNTLT);

		try {
			logger.getTime();
			// initializing the list through objects created before

			// 1.Populate ZoneCd List
			populateZoneList(zoneList);

			// 2.Populate CircleCd List
			if (!StringUtilities.isEmptyOrNull(inZoneCd))
				populateCircleList(circleList);

			// 3.Populate DivisionCd List
			if (!StringUtilities.isEmptyOrNull(inCircleCd))
				populateDivisionList(divisionList);
			// 4.populate SubDivisionCd List
			if (!StringUtilities.isEmptyOrNull(inDivisionCd))
				populateSubDivisionList(subDivisionList);

			// 5.Populate BookNo List
			if ((inZoneCd != null && !inZoneCd.trim().equalsIgnoreCase(""))
					&& (inCircleCd != null && !inCircleCd.trim().equalsIgnoreCase(""))
					&& (inDivisionCd != null && !inDivisionCd.trim().equalsIgnoreCase(""))
					&& (inSubDivisionCd != null && !inSubDivisionCd.trim().equalsIgnoreCase(""))) {
				// The division and sub-division codes both feed the description pattern, so book
				// numbers need all four levels set.
				populateBookNoList(bookNoList);
			}

			// 6.populate the Accounts List if a book number is selected
			if (((inZoneCd != null && !inZoneCd.trim().equalsIgnoreCase(""))
					&& (inCircleCd != null && !inCircleCd.trim().equalsIgnoreCase(""))
					&& (inDivisionCd != null && !inDivisionCd.trim().equalsIgnoreCase(""))
					&& (inSubDivisionCd != null && !inSubDivisionCd.trim().equalsIgnoreCase(""))
					&& (inBookNo != null && !inBookNo.trim().equalsIgnoreCase("")))) {

				// The count is the number of accounts kept after the amount filter, not the number
				// of rows the query returned; it is written into a new element of the book list
				// that carries no book code.
				int count = populateAccounts(accountInfList);
				dataElement.addList(accountInfList);
				bookNoElement = bookNoList.newDataElement();
				bookNoElement.put(STRUCTURE.list_BOOKNOLIST.NOOFACCTS, String.valueOf(count));
				dataElement.addList(bookNoList);
			}
			// Add all the lists to Dataelement
			dataElement.addList(zoneList);
			dataElement.addList(circleList);
			dataElement.addList(divisionList);
			dataElement.addList(subDivisionList);
			dataElement.addList(bookNoList);
		} catch (Exception e) {
			// Exceptions are printed and swallowed; because the lists are attached only after all
			// queries have run, a failure returns the element without the lists not yet attached.
			e.printStackTrace();
		} finally {
			// Close the statement
			if (prepareStatement != null)
				prepareStatement.close();
			logger.getTime();
		}

		return dataElement;
	}

	private void populateZoneList(ItemList<DataElement> zoneList) throws Exception {
		// Zones come from every TMP_HIR row, deduplicated and sorted; an empty table gives an
		// empty list.
		StringBuffer sqlQueryZone = new StringBuffer("select distinct(zon_sp_id) from TMP_HIR order by zon_sp_id");
		prepareStatement = createPreparedStatement(sqlQueryZone.toString());
		prepareStatement.execute();
		List<SQLResultRow> rowcasesZ = prepareStatement.list();
		if (rowcasesZ.size() > 0) {
			for (SQLResultRow row : rowcasesZ) {
				String zon_sp_id = row.getString("ZON_SP_ID");
				zoneElement = zoneList.newDataElement();
				zoneElement.put(STRUCTURE.list_ZONECDLIST.OUTZONECD, zon_sp_id);
			}
		}
		// Clearing the shared field after closing it leaves read's finally nothing to close when
		// this step succeeds.
		prepareStatement.close();
		prepareStatement = null;
	}

	private void populateCircleList(ItemList<DataElement> circleList) throws Exception {
		StringBuffer sqlQueryCircle = new StringBuffer(
				"select distinct(cir_sp_id) from TMP_HIR where zon_sp_id=:zoneCd order by cir_sp_id");
		prepareStatement = createPreparedStatement(sqlQueryCircle.toString());
		// Circles are filtered by zone only; no other header code plays a part here.
		prepareStatement.bindString("zoneCd", inZoneCd, "zon_sp_id");
		prepareStatement.execute();
		List<SQLResultRow> rowcasesC = prepareStatement.list();
		if (rowcasesC.size() > 0) {
			for (SQLResultRow row : rowcasesC) {
				String cir_sp_id = row.getString("CIR_SP_ID");
				circleElement = circleList.newDataElement();
				circleElement.put(STRUCTURE.list_CIRCLECDLIST.OUTCIRCLECD, cir_sp_id);
			}
		}
		prepareStatement.close();
		prepareStatement = null;
	}

	private void populateDivisionList(ItemList<DataElement> divisionList) throws Exception {
		StringBuffer sqlQueryDivision = new StringBuffer(
				"select distinct(div_sp_id) from TMP_HIR where cir_sp_id =:cirCd order by div_sp_id");
		prepareStatement = createPreparedStatement(sqlQueryDivision.toString());
		// Only the circle code filters divisions, so the chosen zone is not checked here, and
		// likewise the sub-division step below uses only the division code.
		prepareStatement.bindString("cirCd", inCircleCd, "cir_sp_id");
		prepareStatement.execute();
		List<SQLResultRow> rowcasesD = prepareStatement.list();
		if (rowcasesD.size() > 0) {
			for (SQLResultRow row : rowcasesD) {
				String div_sp_id = row.getString("DIV_SP_ID");
				divisionElement = divisionList.newDataElement();
				divisionElement.put(STRUCTURE.list_DIVISIONCDLIST.OUTDIVISIONCD, div_sp_id);
			}
		}
		prepareStatement.close();
		prepareStatement = null;

	}

	private void populateSubDivisionList(ItemList<DataElement> subDivisionList) throws Exception {
		StringBuffer sqlQuerySubDiv = new StringBuffer(
				"select distinct(sdo_sp_id) from TMP_HIR where div_sp_id= :divCd order by sdo_sp_id");
		prepareStatement = createPreparedStatement(sqlQuerySubDiv.toString());
		prepareStatement.bindString("divCd", inDivisionCd, "div_sp_id");
		prepareStatement.execute();
		List<SQLResultRow> rowcasesSD = prepareStatement.list();
		if (rowcasesSD.size() > 0) {
			for (SQLResultRow row : rowcasesSD) {
				String subDiv_sp_id = row.getString("SDO_SP_ID");
				subDivElement = subDivisionList.newDataElement();
				subDivElement.put(STRUCTURE.list_SUBDIVISIONCDLIST.OUTSUBDIVISIONCD, subDiv_sp_id);
			}
		}
		prepareStatement.close();
		prepareStatement = null;
	}

	private void populateBookNoList(ItemList<DataElement> bookNoList) throws Exception {

		// Drops the first three characters of each code, so division ABC12 and sub-division XYZ7
		// give the pattern %12-SDO%7%. Both codes need at least three characters, or substring
		// throws and read swallows the exception.
		String descr = (new StringBuilder()).append("%").append(inDivisionCd.substring(3)).append("-SDO%")
				.append(inSubDivisionCd.substring(3)).append("%").toString();

		StringBuffer sqlQueryBookNo = new StringBuffer(
				"select distinct(access_grp_cd) from ci_acc_grp_l where descr like :descr")
						.append(" order by access_grp_cd");

		prepareStatement = createPreparedStatement(sqlQueryBookNo.toString());
		prepareStatement.bindString("descr", descr, "descr");
		prepareStatement.execute();
		List<SQLResultRow> rowcasesBN = prepareStatement.list();
		if (rowcasesBN.size() > 0) {
			for (SQLResultRow row : rowcasesBN) {
				String bookNo_sp_id = row.getString("ACCESS_GRP_CD");
				bookNoElement = bookNoList.newDataElement();
				bookNoElement.put(STRUCTURE.list_BOOKNOLIST.OUTBOOKNOCD, bookNo_sp_id);
			}
		}
		prepareStatement.close();
		prepareStatement = null;

	}

	private int populateAccounts(ItemList<DataElement> accountInfList) {
		int count = 0;
		try {

			/**
			 * Accounts of the selected book with an active collection process and no open case of the configured
			 * case type, with the person name and the latest completed bill due date
			 */
			logger.getTime();
			StringBuffer sqlAccountInf = new StringBuffer();

			// The inner acct subquery takes accounts of the bound book that have a collection
			// process with status 10 and no open case of case_Type_Cd, which is spliced into the
			// text rather than bound. These accounts are joined to the main customer's name and to
			// completed bills, then grouped per account and name to give the latest due date and
			// the rounded number of days since it. The outer GROUP BY collapses rows identical in
			// all four columns.
			sqlAccountInf.append("	SELECT ACCOUNTID,  PERSONNAME,  BILLDUEDATE,").append(" DAYSSINCEDUEDATE ")
					.append(" FROM  ( ").append(" SELECT acct.ACCT_ID accountId,").append("      pername.ENTITY_NAME personName,").append("    MAX(bill.due_dt) billDueDate,")

					.append("    ROUND (SYSDATE - MAX(bill.due_dt)) daysSinceDueDate").append("  FROM CI_PER_NAME pername,").append("    CI_ACCT_PER acctper,")
					.append("    CI_BILL bill,")

							.append(" (SELECT DISTINCT (A.ACCT_ID),A.CUST_CL_CD FROM CI_ACCT A, CI_COLL_PROC B ")
							.append(" WHERE A.ACCESS_GRP_CD = :bookNo AND A.ACCT_ID = B.ACCT_ID ")
							.append(" AND B.COLL_STATUS_FLG = '10' ")
							.append(" AND NOT EXISTS ( SELECT 'X' FROM CI_CASE C  WHERE A.ACCT_ID = C.ACCT_ID ").append(" AND C.CASE_TYPE_CD = '").append(case_Type_Cd).append("' AND C.CASE_COND_FLG = 'OPEN')) acct")
					.append("    WHERE acctper.ACCT_ID = acct.ACCT_ID").append(" AND acct.ACCT_ID = bill.ACCT_ID").append(" AND acctper.main_cust_sw = 'Y'").append(" AND bill.BILL_STAT_FLG = 'C'").append(" AND acctper.per_id = pername.per_id").append(" GROUP BY acct.ACCT_ID,pername.ENTITY_NAME )")
					.append(" GROUP BY accountId,personName,billDueDate,daysSinceDueDate")

			;

			logger.info(new StringBuilder().append("Sql Query Fired for populating Accounts").append(sqlAccountInf)
					.toString());
			prepareStatement = createPreparedStatement(sqlAccountInf.toString());
			// The named bind is the only parameter; the book number comes from the header field
			// set in read.
			prepareStatement.bindString("bookNo", inBookNo, "ACCESS_GRP_CD");
			prepareStatement.execute();

			List<SQLResultRow> rowcases = prepareStatement.list();
			if (rowcases.size() > 0) {

				for (SQLResultRow row : rowcases) {

					outAccountId = row.getString("ACCOUNTID").trim();

					// fetching outstanding amount Common function
					outStandingAmount = calOutStdngAmount(outAccountId);

					// keep only accounts within the requested arrears amount range

					int amount = new BigDecimal(outStandingAmount).intValue();

					// intValue drops the fraction, so 999.90 compares as 999. With bounds 500 and
					// 1000, 999.90 is kept and 1000.00 is not; with the upper bound zero or
					// absent, any amount at or above the lower bound is kept. An empty amount
					// string makes the BigDecimal constructor above throw, which ends the loop
					// through the catch below.
					if ((inArrAmntGT == null || amount >= inArrAmntGT.intValue()) && (inArrAmntLT == null || inArrAmntLT.equals(BigInteger.ZERO) || (!inArrAmntLT.equals(BigInteger.ZERO)) && amount < inArrAmntLT.intValue())) {

						count++;
						outPersonName = row.getString("PERSONNAME").trim();

						outDueDate = row.getDate("BILLDUEDATE");

						outDaysElapsed = row.getInteger("DAYSSINCEDUEDATE").toString().trim();
						// loading data into accountinf list
						DataElement accountInfElement = accountInfList.newDataElement();
						accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTACCOUNTID, outAccountId);
						accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTPERSONNAME, outPersonName);
						accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTDUEDATE, outDueDate.toString());
						accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTDUEAMOUNT, outStandingAmount);
						accountInfElement.put(STRUCTURE.list_ACCOUNTINFLIST.OUTDAYSELAPSED, outDaysElapsed);

					}
				}
			}

		} catch (Exception e) {
			// On failure the count so far is returned and the partly filled list is kept.
			e.printStackTrace();
		} finally {
			if (prepareStatement != null)
				prepareStatement.close();
			logger.getTime();
		}

		return count;

	}

	/**
	 * Sums the current amounts of financial transactions on the account's service agreements that
	 * have service type E and status 20. Types BS and AD count only when linked to a bill, while
	 * BX, AX, PS and PX always count. nvl makes an account with no such transactions return 0, so
	 * the empty string is returned only when the query fails or yields no row.
	 */
	private String calOutStdngAmount(String outAccountId) {
		StringBuilder query = new StringBuilder();
		PreparedStatement preparedStatement = null;
		String totalAmnt = "";

		try {

			query.append("select nvl(sum(cur_amt),0) A_VAL from ci_ft ft where sa_id in")
					.append(" (select sa.sa_id from ci_sa sa, ci_sa_type sat where sa.acct_id= :ACCOUNT_ID")
					.append(" and sat.svc_type_cd='E' and sat.sa_type_cd = sa.sa_type_cd and sa.sa_status_flg='20')")
					.append(" and (").append("(ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null)")
					.append(" OR ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX'))");

			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("ACCOUNT_ID", outAccountId, "acct_id");
			List<SQLResultRow> sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				// The aggregate yields a single row, so this assignment runs once.
				totalAmnt = row.getBigDecimal("A_VAL").toString();
			}
			if (preparedStatement != null) {
				preparedStatement.close();
				preparedStatement = null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return totalAmnt;
	}

}
