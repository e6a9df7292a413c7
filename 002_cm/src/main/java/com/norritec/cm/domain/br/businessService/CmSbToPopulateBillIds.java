/*
 * Answers a page read for one account: based on the BR type flag in the input header, it lists the
 * account's completed bills from a completion date onward, and for BR2 also lists meter registers
 * with summed billed quantities. read() copies the header into instance fields, runs validation
 * queries that report problems through addError, fills BILL_ID_LIST from a SQL query, and for BR2
 * collects the bill ids. It then resolves the newest eligible master electric service agreement
 * and passes the ids to populateSPMeterList. populateSPMeterList writes its rows into rootElement,
 * so it relies on read() having created that element first. The boolean results of the validation
 * helpers do not carry the rejection; the added errors do.
 */
package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The STRUCTURE constants used throughout name the input header fields and the BILL_ID_LIST and
 * BILL_REV_UNIT output lists.
 */
public class CmSbToPopulateBillIds extends CmSbToPopulateBillIds_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmSbToPopulateBillIds.class);
	/**
	 * Passed as the third bindString argument for the account id, where the other binds in this
	 * class pass a field name such as BILL_ID or ACCT_ID.
	 */
	private static final String  ACCT_ID = null;

	/**
	 * Request state overwritten at the start of every read(); the branches below and
	 * populateSPMeterList depend on these values being set first.
	 */
	BrTypeFlagLookup brTypeFlag = null;
	String acctId = null;
	String selectedBillId = null;
	Date billCompDt;
	/**
	 * Response root built by read(); populateSPMeterList adds its unit list to this element, so it
	 * must run only after read() has created it.
	 */
	DataElement rootElement;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// Both output lists are created before any check, so a missing account or flag, or a flag
		// other than BR1, BR2 or BR4, returns an empty structure rather than an error.
		rootElement = new DataElement();
		ItemList<DataElement> billDetails = rootElement.newList(STRUCTURE.list_BILL_ID_LIST.name);
		ItemList<DataElement> unitList = rootElement.newList(STRUCTURE.list_BILL_REV_UNIT.name);
		logger.info(header.toString());

		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		brTypeFlag = (BrTypeFlagLookup) getInputHeader().get(STRUCTURE.HEADER.BR_TYPE_FLG);
		// COMPLETE_DTTM is reduced to its date; the bill queries compare it with bill_dt (BR2,
		// BR4) or with the bill's COMPLETE_DTTM (BR1).
		billCompDt = getInputHeader().get(STRUCTURE.HEADER.COMPLETE_DTTM).getDate();
		selectedBillId = getInputHeader().get(STRUCTURE.HEADER.BILL_ID);
		// Nothing is queried unless both account and flag are present; the flag is matched on its
		// trimmed value.
		if (acctId != null && brTypeFlag != null) {
			if (brTypeFlag.trimmedValue().equals("BR4")) {
				logger.info(new StringBuilder().append("**** Start TimeStamp- DataElement read() ***").append(getSystemDateTime().getTime()).toString());
				// The boolean result is not used; a completed BR2 that already covers the selected
				// bill is reported through the error this call adds.
				checkIfBRTwoPerformedAlready(selectedBillId, brTypeFlag);
				// The returned value is true on every path that returns, so a bill dated before
				// the latest completed BR2 is rejected by the error it adds, not by this flag.
				boolean brTwoNotPerformed = checkIfbillisbeforeBRTwo(selectedBillId, acctId);
				if (brTwoNotPerformed) {
					CmSbSearchForBrFour brFourPrChk = new CmSbSearchForBrFour();
					// Chooses between the two bill queries below: when true, every BILBASIS value
					// is listed; otherwise only bills whose BILBASIS value is OK or AV.
					boolean prexists = brFourPrChk.checkIfValidBRFourBillsExists(acctId);
					if (prexists) {
						String billId = null;
						String billType = null;
						Date startDt = null;
						Date endDt = null;
						PreparedStatement getBillIds = null;
						// Lists completed bills dated on or after the completion date, one row per
						// distinct bill, BILBASIS value and segment period. Only segments with
						// status 50 and a non-blank master segment id count, and bills with
						// DUMMYBIL = Y are excluded. Rows come in segment start order, so a bill
						// with two segment periods yields two rows.
						getBillIds = createPreparedStatement("select distinct bill.bill_id, bchar.char_val, bseg.start_dt, bseg.end_dt " + 
								"	from ci_bill bill, ci_bill_char bchar, ci_bseg bseg " + 
								"	where bill.acct_id = :acctId " + 
								"   and bill.bill_dt >= :BILLDATE " + 
								"   and bchar.bill_id = bill.bill_id " + 
								"   and bchar.char_type_cd = 'BILBASIS' " + 
								"   and bseg.bill_id = bill.bill_id " + 
								"   and bill.bill_stat_flg = 'C' " + 
								"   and bseg.bseg_stat_flg = '50' " + 
								"   and bseg.master_bseg_id <> ' ' " + 
								"   and not exists (select * from ci_bill b, ci_bill_char bc " + 
								"   where bc.bill_id = b.bill_id " + 
								"   and bc.char_type_cd = 'DUMMYBIL' " + 
								"   and bc.char_val ='Y' " + 
								"   and b.bill_id= bill.bill_id ) " + 
								"   order by bseg.start_dt ");

						getBillIds.bindString("acctId", String.valueOf(acctId), ACCT_ID);
						getBillIds.bindDate("BILLDATE", billCompDt);

						// The full result is loaded before the statement is closed, so the loop
						// works on the in-memory list.
						List getBillIdsList = getBillIds.list();
						getBillIds.close();
						if (!(getBillIdsList.isEmpty())) {

							for (Iterator it = getBillIdsList.iterator(); it.hasNext();) {
								SQLResultRow getBillIdsResult = (SQLResultRow) it.next();
								billId = getBillIdsResult.getString("BILL_ID");
								billType = getBillIdsResult.getString("CHAR_VAL");
								startDt = getBillIdsResult.getDate("START_DT");
								endDt = getBillIdsResult.getDate("END_DT");

								// Each row becomes one BILL_ID_LIST element with bill id, BILBASIS
								// value and segment start and end dates.
								DataElement billDetailsElement = billDetails.newDataElement();
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.BILL_ID, billId);
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.CHAR_VAL, billType);
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.START_DT, startDt);
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.END_DT, endDt);
							}
						}
					}

					else {
						String billId = null;
						String billType = null;
						Date startDt = null;
						Date endDt = null;
						PreparedStatement getBillIds = null;
						// Same query as the branch above, with the added condition that the
						// BILBASIS value is OK or AV.
						getBillIds = createPreparedStatement("select distinct bill.bill_id, bchar.char_val, bseg.start_dt, bseg.end_dt " + 
								"	from ci_bill bill, ci_bill_char bchar, ci_bseg bseg " + 
								"	where bill.acct_id = :acctId " + 
								"   and bill.bill_dt >= :BILLDATE " + 
								"   and bchar.bill_id = bill.bill_id " + 
								"   and bchar.char_type_cd = 'BILBASIS' " + 
								"   and bchar.char_val in ('OK', 'AV') " + 
								"   and bseg.bill_id = bill.bill_id " + 
								"   and bill.bill_stat_flg = 'C' " + 
								"   and bseg.bseg_stat_flg = '50' " + 
								"   and bseg.master_bseg_id <> ' ' " + 
								"   and not exists (select * from ci_bill b, ci_bill_char bc " + 
								"   where bc.bill_id = b.bill_id " + 
								"   and bc.char_type_cd = 'DUMMYBIL' " + 
								"   and bc.char_val ='Y' " + 
								"   and b.bill_id= bill.bill_id ) " + 
								"   order by bseg.start_dt ");

						getBillIds.bindString("acctId", String.valueOf(acctId), ACCT_ID);
						getBillIds.bindDate("BILLDATE", billCompDt);

						List getBillIdsList = getBillIds.list();
						getBillIds.close();
						if (!(getBillIdsList.isEmpty())) {

							for (Iterator it = getBillIdsList.iterator(); it.hasNext();) {
								SQLResultRow getBillIdsResult = (SQLResultRow) it.next();
								billId = getBillIdsResult.getString("BILL_ID");
								billType = getBillIdsResult.getString("CHAR_VAL");
								startDt = getBillIdsResult.getDate("START_DT");
								endDt = getBillIdsResult.getDate("END_DT");

								DataElement billDetailsElement = billDetails.newDataElement();
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.BILL_ID, billId);
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.CHAR_VAL, billType);
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.START_DT, startDt);
								billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.END_DT, endDt);
							}
						}

					}

				}

			} else if (brTypeFlag.trimmedValue().equals("BR1")) {
				logger.info(new StringBuilder().append("**** Start TimeStamp- DataElement read() ***").append(getSystemDateTime().getTime()).toString());
				String billId = null;
				String billType = null;
				Date startDt = null;
				Date endDt = null;
				PreparedStatement getBillIds = null;
				// BR1 filters on the bill's COMPLETE_DTTM rather than bill_dt. It also keeps
				// segments without a master segment id and applies no ordering, so rows arrive in
				// database order.
				getBillIds = createPreparedStatement("select distinct bill.bill_id, bchar.char_val, bseg.start_dt, bseg.end_dt " + 
						"	from ci_bill bill, ci_bill_char bchar, ci_bseg bseg " + 
						"	where bill.acct_id = :acctId " + 
						"   and bill.COMPLETE_DTTM >= :BILLDATE " + 
						"   and bchar.bill_id = bill.bill_id " + 
						"   and bchar.char_type_cd = 'BILBASIS' " + 
						"   and bseg.bill_id = bill.bill_id " + 
						"   and bill.bill_stat_flg = 'C' " + 
						"   and bseg.bseg_stat_flg = '50' " + 
						"   and not exists (select * from ci_bill b, ci_bill_char bc " + 
						"   where bc.bill_id = b.bill_id " + 
						"   and bc.char_type_cd = 'DUMMYBIL' " + 
						"   and bc.char_val ='Y' " + 
						"   and b.bill_id= bill.bill_id ) ");

				getBillIds.bindString("acctId", String.valueOf(acctId), ACCT_ID);
				getBillIds.bindDate("BILLDATE", billCompDt);

				List getBillIdsList = getBillIds.list();
				getBillIds.close();
				if (!(getBillIdsList.isEmpty())) {

					for (Iterator it = getBillIdsList.iterator(); it.hasNext();) {
						SQLResultRow getBillIdsResult = (SQLResultRow) it.next();
						billId = getBillIdsResult.getString("BILL_ID");
						billType = getBillIdsResult.getString("CHAR_VAL");
						startDt = getBillIdsResult.getDate("START_DT");
						endDt = getBillIdsResult.getDate("END_DT");

						DataElement billDetailsElement = billDetails.newDataElement();
						billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.BILL_ID, billId);
						billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.CHAR_VAL, billType);
						billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.START_DT, startDt);
						billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.END_DT, endDt);
					}
				}

			}

			else if (brTypeFlag.trimmedValue().equals("BR2")) {
				// Accumulates listed bill ids as ",B1,B2" with a leading comma, which
				// populateSPMeterList depends on when it strips the first quoted entry. A bill
				// listed for several segment periods is appended once per row.
				String billData = "";
				// True on every path that returns; a selected bill that is not the earliest in its
				// completed BR is reported through addError while the listing still runs.
				boolean partialBrNotexists = validatePartialBillselection(selectedBillId);
				if (partialBrNotexists) {
					logger.info(new StringBuilder().append("*** Start TimeStamp- DataElement read() ***").append(getSystemDateTime().getTime()).toString());
					String billId = null;
					String billType = null;
					Date startDt = null;
					Date endDt = null;
					PreparedStatement getBillIds = null;
					// Unlike the other branches, DUMMYBIL bills are not excluded. The BILBASIS and
					// DUMMYBIL characteristics are joined and grouped per bill and segment period,
					// and min() keeps the lexically smallest of their values as CHAR_VAL.
					getBillIds = createPreparedStatement("select distinct bill.bill_id, min(bchar.char_val) as char_val, bseg.start_dt, bseg.end_dt " + 
							"	from ci_bill bill, ci_bill_char bchar, ci_bseg bseg " + 
							"	where bill.acct_id = :acctId " + 
							"   and bill.bill_dt >= :BILLDATE " + 
							"   and bill.bill_stat_flg = 'C' " + 
							"   and bchar.bill_id = bill.bill_id " + 
							"   and bchar.char_type_cd in ('BILBASIS' , 'DUMMYBIL') " + 
							"   and bseg.bill_id = bill.bill_id " + 
							"   and bseg.bseg_stat_flg = '50' " + 
							"   and bseg.master_bseg_id <> ' ' " + 
							"   group by bill.bill_id, bseg.start_dt, bseg.end_dt " + 
							"   order by bseg.start_dt  ");

					getBillIds.bindString("acctId", String.valueOf(acctId), ACCT_ID);
					getBillIds.bindDate("BILLDATE", billCompDt);

					List getBillIdsList = getBillIds.list();
					getBillIds.close();
					if (!(getBillIdsList.isEmpty())) {

						for (Iterator it = getBillIdsList.iterator(); it.hasNext();) {
							SQLResultRow getBillIdsResult = (SQLResultRow) it.next();
							billId = getBillIdsResult.getString("BILL_ID");
							billType = getBillIdsResult.getString("CHAR_VAL");
							startDt = getBillIdsResult.getDate("START_DT");
							endDt = getBillIdsResult.getDate("END_DT");

							DataElement billDetailsElement = billDetails.newDataElement();
							billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.BILL_ID, billId);
							billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.CHAR_VAL, billType);
							billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.START_DT, startDt);
							billDetailsElement.put(STRUCTURE.list_BILL_ID_LIST.END_DT, endDt);

							billData = billData + "," + billId;

						}

					}
					// ***LOGIC TO POPULATE DEVICE DETAILS FOR THIS ACCOUNT ***

					ServiceAgreement_Id serviceAgreeId = null;
					// The device listing is tied to the newest active, pending-stop or stopped
					// electric master SA; with none, only the bill list is returned.
					serviceAgreeId = getEligibleSA(new Account_Id(acctId));

					if (serviceAgreeId != null) {
						// Called even when no bill matched, in which case billData is empty.
						populateSPMeterList(serviceAgreeId, billData);
					}

				}
			}

		}
		logger.info(new StringBuilder().append("*** End TimeStamp- DataElement read() ***").append(getSystemDateTime().getTime()).toString());
		return rootElement;
	}

	/**
	 * Finds the completed (status 50) BR that holds the selected bill and the bill in that BR with
	 * the earliest start date; a mismatch adds notAllowPartialBr. Example: a BR with B1 and B2, B1
	 * starting earlier, selecting B2 adds the error and selecting B1 does not. With no row,
	 * meaning the bill is in no completed BR, nothing is added. The result starts true and no path
	 * changes it.
	 */
	private boolean validatePartialBillselection(String selectedBillId) {
		logger.info(new StringBuilder().append("*** Start TimeStamp- validatePartialBillselection() ***").append(getSystemDateTime().getTime()).toString());
		boolean notapartialBill = true;
		String minstartDtBill = null;

		PreparedStatement valPartialBill = null;
		// The same BR-id subquery appears twice: once to find the earliest start date and once to
		// restrict candidate bills to that BR. It expects the selected bill to sit in at most one
		// completed BR, since it is used as a scalar value.
		valPartialBill = createPreparedStatement(" select brb.bill_id from cm_brev_bills brb where brb.start_dt = " + 
				"(select min(brbl.start_dt) from cm_brev_bills brbl  " + 
				"where brbl.br_id= (select brevb.br_id from cm_brev_bills  brevb, cm_brev brev " + 
				"  where brevb.bill_id= :selectedBillId " + 
				" and brev.br_status_flg = '50' " + 
				" and brev.br_id = brevb.br_id)) " + 
				"and brb.br_id = (select brevbb.br_id from cm_brev_bills  brevbb, cm_brev brevv " + 
				"  where brevbb.bill_id= :selectedBillId " + 
				" and brevv.br_status_flg = '50' " + 
				" and brevv.br_id = brevbb.br_id)");

		valPartialBill.bindString("selectedBillId", selectedBillId, "BILL_ID");
		// Only the first row is read; if two bills in the BR share the earliest start date, the
		// row order decides which one is compared.
		SQLResultRow valPartialBillResult = valPartialBill.firstRow();
		if (valPartialBillResult != null) {
			minstartDtBill = valPartialBillResult.getString("BILL_ID").trim();
			if (minstartDtBill != null) {
				if (minstartDtBill.equals(selectedBillId.trim())) {
					notapartialBill = true;
				} else {
					addError(MessageRepository.notAllowPartialBr());
				}
			} else {
				notapartialBill = true;
			}
		}

		valPartialBill.close();
		logger.info(new StringBuilder().append("*** End TimeStamp- validatePartialBillselection() ***").append(getSystemDateTime().getTime()).toString());
		return notapartialBill;
	}

	/**
	 * Looks up the type and status of the completed BR that holds the selected bill and adds
	 * notAllowBrFour when that BR is a BR2. Returns false on every path, so callers learn the
	 * outcome only through the added error.
	 */
	private boolean checkIfBRTwoPerformedAlready(String selectedBillId, BrTypeFlagLookup brTypeFlag) {
		logger.info(new StringBuilder().append("*** Start TimeStamp- checkIfBRTwoPerformedAlready() ***").append(getSystemDateTime().getTime()).toString());
		boolean performedBrTwo = false;
		String performedbrType = null;
		String performedbrStatus = null;

		PreparedStatement performedBrtwoAlready = null;
		// The inner select links the bill to completed BRs and must yield at most one BR id; the
		// outer select re-reads that BR's type and status.
		performedBrtwoAlready = createPreparedStatement(
				" select br_type_flg, br_status_flg from cm_brev br where br_id =  (select brb.br_id from cm_brev_bills brb, cm_brev brev where brb.bill_id = :selectedBillId and brev.br_status_flg ='50' and brev.br_id= brb.br_id ) ");

		performedBrtwoAlready.bindString("selectedBillId", selectedBillId, "BILL_ID");

		SQLResultRow performedBrtwoAlreadyResult = performedBrtwoAlready.firstRow();

		if (performedBrtwoAlreadyResult != null) {

			performedbrType = performedBrtwoAlreadyResult.getString("BR_TYPE_FLG").trim();
			performedbrStatus = performedBrtwoAlreadyResult.getString("BR_STATUS_FLG").trim();

			if (performedbrType != null) {
				if (performedbrType.equals("BR2") && performedbrStatus.equals("50")) {
					addError(MessageRepository.notAllowBrFour());
				} else {
					performedBrTwo = false;
				}
			} else {
				performedBrTwo = false;
			}
		}

		performedBrtwoAlready.close();
		logger.info(new StringBuilder().append("*** End TimeStamp- checkIfBRTwoPerformedAlready() ***").append(getSystemDateTime().getTime()).toString());
		return performedBrTwo;
	}

	/**
	 * Same lookup as checkIfBRTwoPerformedAlready, but adds notAllowBrFour for a completed BR of
	 * type BR2, BR3 or BR4; returns false on every path.
	 */
	private boolean checkIfBRPerformedAlready(String selectedBillId, BrTypeFlagLookup brTypeFlag) {
		logger.info(new StringBuilder().append("*** Start TimeStamp- checkIfBRTwoPerformedAlready() ***").append(getSystemDateTime().getTime()).toString());

		boolean performedBrTwo = false;
		String performedbrType = null;
		String performedbrStatus = null;

		PreparedStatement performedBrtwoAlready = null;
		performedBrtwoAlready = createPreparedStatement(
				" select br_type_flg, br_status_flg from cm_brev br where br_id =  (select brb.br_id from cm_brev_bills brb, cm_brev brev where brb.bill_id = :selectedBillId and brev.br_status_flg ='50' and brev.br_id= brb.br_id ) ");

		performedBrtwoAlready.bindString("selectedBillId", selectedBillId, "BILL_ID");

		SQLResultRow performedBrtwoAlreadyResult = performedBrtwoAlready.firstRow();

		if (performedBrtwoAlreadyResult != null) {

			performedbrType = performedBrtwoAlreadyResult.getString("BR_TYPE_FLG").trim();
			performedbrStatus = performedBrtwoAlreadyResult.getString("BR_STATUS_FLG").trim();

			if (performedbrType != null) {
				if ((performedbrType.equals("BR2") || performedbrType.equals("BR3") || performedbrType.equals("BR4")) && performedbrStatus.equals("50")) {
					addError(MessageRepository.notAllowBrFour());
				} else {
					performedBrTwo = false;
				}
			} else {
				performedBrTwo = false;
			}
		}

		performedBrtwoAlready.close();
		logger.info(new StringBuilder().append("*** End TimeStamp- checkIfBRTwoPerformedAlready() ***").append(getSystemDateTime().getTime()).toString());
		return performedBrTwo;
	}

	/**
	 * Counts whether the selected bill's bill_dt falls before the latest end date among bills of
	 * the account's most recently completed BR2, meaning the status-50 BR2 with the greatest
	 * completion_dttm. Example: that BR2's bills end at day 30 at the latest and the selected bill
	 * is dated day 12, so the count is 1 and notAllowBrFour is added. With no completed BR2 the
	 * max is null, the comparison matches nothing and the count is 0.
	 */
	private boolean checkIfbillisbeforeBRTwo(String selectedBillId, String acctId) {
		logger.info(new StringBuilder().append("*** Start TimeStamp- checkIfbillisbeforeBRTwo() ***").append(getSystemDateTime().getTime()).toString());
		boolean beforebr2Billexists = true;
		PreparedStatement chkbillbeforebrtwoCnt = null;
		chkbillbeforebrtwoCnt = createPreparedStatement(
				" select count(*) as BEFOREBR2CNT from ci_bill bill  where bill_id = :selectedBillId  and bill.bill_dt < (select max(brb.end_dt) from cm_brev_bills brb  where brb.br_id = (select br.br_id from cm_brev br  where br.completion_dttm = (select max(completion_dttm) from cm_brev b  where  b.br_type_flg='BR2' and b.br_status_flg='50' and b.acct_id= :acctId )  and br.acct_id= :acctId and br.br_type_flg ='BR2' and br.br_status_flg = '50')) ");
		chkbillbeforebrtwoCnt.bindString("selectedBillId", selectedBillId, "BILL_ID");
		chkbillbeforebrtwoCnt.bindString("acctId", acctId, "ACCT_ID");

		SQLResultRow chkbillbeforebrtwoCntResult = chkbillbeforebrtwoCnt.firstRow();
		if (chkbillbeforebrtwoCntResult != null) {
			logger.info("inside chkbillbeforebrtwoCnt");
			// The count arrives as an ICU BigDecimal; count(*) yields one row, so this point is
			// reached whenever the query runs.
			BigDecimal cnt = chkbillbeforebrtwoCntResult.getBigDecimal("BEFOREBR2CNT");
			if (cnt.intValue() > 0) {
				addError(MessageRepository.notAllowBrFour());
			} else {
				beforebr2Billexists = true;
			}
		}

		chkbillbeforebrtwoCnt.close();
		logger.info(new StringBuilder().append("*** End TimeStamp- checkIfbillisbeforeBRTwo() ***").append(getSystemDateTime().getTime()).toString());
		return beforebr2Billexists;
	}

	/**
	 * True only when obj is non-null and its toString() has non-whitespace content; for example "
	 * " gives false and " 7 " gives true.
	 */
	protected static boolean isNotNullOrEmpty(Object obj) {
		if (obj == null) {
			return false;
		} else {
			if (obj.toString().trim().length() == 0) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Returns the account's SA with the newest start date among those in status active, pending
	 * stop or stopped whose service type id trims to E and whose SA type carries MASTERSA = Y.
	 * Returns null when none qualifies. The walk stops at the first match, so the start-date
	 * ordering decides between several master SAs.
	 */
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
		logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		// newest start date first
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();
		logger.info(new StringBuilder().append("*** sa List size ***").append(saList.size()).toString());
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;

		if (saList.size() > 0) {

			Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");

				// Each candidate loads its SA, SA type and service type; the service type test
				// runs first, so non-E SAs skip the characteristic scan.
				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())) {
					if (isMasterServiceAgreement(saId)) {
						eligibleSaId = saId;
						break;
					}
				}
			}
		}
		logger.info(new StringBuilder().append("*** Eligible SA id ***").append(eligibleSaId).toString());
		return eligibleSaId;

	}

	/**
	 * Scans the SA type's characteristics for type MASTERSA with value Y. The value is trimmed
	 * before comparing but the characteristic type id is not, so a value of "Y " matches.
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet()
				.iterator();
		ServiceAgreementTypeCharacteristic saTypeCharistic;
		while (saTypeCharIterator.hasNext()) {
			saTypeCharistic = saTypeCharIterator.next();
			if ("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())) {
				if ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the meter configuration from the SP's latest install event whose read time lies
	 * before the day after rspDateRange, together with its history id, read id and read time.
	 * Returns null when the SP has no such install. populateSPMeterList passes today's system
	 * date, so the meter as installed now is used, not the one in place during the bill periods.
	 */
	private MeterInfo getLatestMtrConfiguration(ServicePoint sp, Date rspDateRange) {
		logger.info(
				"------Step 7: Get the latest meter configuration during RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		// The bound is the start of the next day, so an install read at any time on the given date
		// is found and installs with future-dated reads are ignored.
		qryBuff.append(" and mr.readDateTime < :endRSPDate ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", sp.getId());
		qry.bindDate("endRSPDate", rspDateRange.addDays(1));
		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");
		// latest install read first
		qry.orderBy("readDttm", -1);

		QueryResultRow row = qry.firstRow();
		logger.info(new StringBuilder().append("*** Meter info first row object ***").append(row).toString());
		MeterInfo meterInfo = null;

		if (!isNull(row)) {
			ServicePointMeterHistory_Id meterHistory_Id = (ServicePointMeterHistory_Id) row.get("spmtrHistId");
			MeterConfiguration_Id meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
			MeterRead_Id meterRead_Id = (MeterRead_Id) row.get("mrId");
			DateTime read_Dtm = (DateTime) row.get("readDttm");

			meterInfo = new MeterInfo(meterHistory_Id, meterConfiguration_Id, meterRead_Id, read_Dtm);
		}
		return meterInfo;
	}

	// Returns the SA/SP links of the SA whose reads are added (+) or subtracted (-)
	private List<ServiceAgreementServicePoint> getEffectiveSP(ServiceAgreement_Id saId) {
		// No date filter is applied, so every + or - link of the SA is returned;
		// populateSPMeterList skips the stopped ones.
		logger.info(
				"------Step 6:Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");

		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);

		List<ServiceAgreementServicePoint> saspList = qry.list();
		logger.info(new StringBuilder().append("*** saspList size ****").append(saspList.size()).toString());
		return saspList;

	}

	/**
	 * Orders SA/SP links by ascending start date-time, so the unit list shows registers of the
	 * earliest-linked SP first.
	 */
	private class SaSpComparatorByStartDttm implements Comparator {
		public int compare(Object obj1, Object obj2) {
			DateTime dt1 = ((ServiceAgreementServicePoint) obj1).getStartDateTime();
			DateTime dt2 = ((ServiceAgreementServicePoint) obj2).getStartDateTime();
			return dt1.compareTo(dt2);

		}

	}

	/**
	 * Value holder for one install-event row of getLatestMtrConfiguration; populateSPMeterList
	 * reads only its configuration id.
	 */
	private class MeterInfo {
		private ServicePointMeterHistory_Id meterHistory_Id;
		private MeterConfiguration_Id meterConfiguration_Id;
		private MeterRead_Id meterRead_Id;
		private DateTime read_Dtm;

		public MeterInfo(ServicePointMeterHistory_Id meterHistory_Id, MeterConfiguration_Id meterConfiguration_Id, MeterRead_Id meterRead_Id, DateTime read_Dtm) {
			this.meterHistory_Id = meterHistory_Id;
			this.meterConfiguration_Id = meterConfiguration_Id;
			this.meterRead_Id = meterRead_Id;
			this.read_Dtm = read_Dtm;

		}

		/**
		 * @return the meterConfiguration_Id
		 */
		public MeterConfiguration_Id getMeterConfiguration_Id() {
			return meterConfiguration_Id;
		}

		/**
		 * @return the meterHistory_Id
		 */
		public ServicePointMeterHistory_Id getMeterHistory_Id() {
			return meterHistory_Id;
		}

		/**
		 * @return the meterRead_Id
		 */
		public MeterRead_Id getMeterRead_Id() {
			return meterRead_Id;
		}

		/**
		 * @return the read_Dtm
		 */
		public DateTime getRead_Dtm() {
			return read_Dtm;
		}

	}

	/**
	 * Builds BILL_REV_UNIT with one row per register of the current meter configuration of each
	 * unstopped SP linked to the SA. CR_UNITS is set from KWH and KVAH quantities summed over the
	 * given bills' segment reads for this SA. The sums are computed once per SA and keyed by UOM
	 * plus TOU, so every register with the same UOM and TOU receives the same total across all
	 * SPs.
	 */
	public void populateSPMeterList(ServiceAgreement_Id saId, String billData) {

		List<ServiceAgreementServicePoint> saspList = getEffectiveSP(saId);
		// The TreeMap returns registers in ascending sequence order. It is created once, outside
		// the SP loop, and cleared for each SP so only that SP's registers are listed.
		Map<BigInteger, Register> regMap = new TreeMap<BigInteger, Register>();
		ServicePoint sp = null;
		// Key is the trimmed UOM code followed by the trimmed TOU code, so KWH and PEAK give
		// KWHPEAK and a TOU that trims to empty gives just KWH. The value is the summed quantity
		// as a string.
		Map<String, String> mapData = new HashMap<String, String>();
		ItemList<DataElement> unitList = rootElement.newList(STRUCTURE.list_BILL_REV_UNIT.name);
		// billData is built as ",B1,B2", so getSplitData returns "'','B1','B2'" and dropping the
		// first three characters leaves the quoted IN list "'B1','B2'". This relies on billData
		// starting with a comma. An empty billData gives the list "''".
		String billDataCommaSep = billData.length() > 0 ? getSplitData(billData).substring(3) : getSplitData(billData);
		StringBuffer qryBuff = new StringBuffer("");
		List<QueryResultRow> qryPreAdj = new ArrayList<QueryResultRow>();
		// Grouping based on UOM to compare the rounding amount,if the UOM is different
		// then it will keep it as a seperate record and wont combine total read
		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;

		qryBuff.append(
				"  select  bread.FINAL_UOM_CD,bread.TOU_CD, SUM (bread.FINAL_REG_QTY) QTY from CI_BSEG bseg, CI_BSEG_READ bread    ");
		// Bill ids and the SA id are placed directly into the SQL text, so billDataCommaSep must
		// already be a quoted, comma-separated list.
		qryBuff.append("  where bseg.BILL_ID in ("+billDataCommaSep+") and sa_id='" + saId.getIdValue().trim() + "'");
		qryBuff.append("  and bseg.bseg_id=bread.bseg_id ");
		qryBuff.append("  and BREAD.FINAL_UOM_CD IN('KWH','KVAH')  ");
		qryBuff.append("  GROUP BY bread.FINAL_UOM_CD, bread.TOU_CD  ");
		logger.info("before prepare statement:::::");
		// Any failure in the quantity query becomes a custom error carrying the exception message,
		// and processing continues with whatever sums were already read.
		try {
			preparedStatement = null;
			iterator = null;
			preparedStatement = createPreparedStatement(qryBuff.toString());
			iterator = preparedStatement.iterate();

			SQLResultRow sqlResult = null;
			logger.info("START OF ITERATION:::::");
			while (iterator.hasNext()) {
				sqlResult = iterator.next();
				mapData.put(sqlResult.getString("FINAL_UOM_CD").trim() + sqlResult.getString("TOU_CD").trim(), sqlResult.getString("QTY"));
			}
			logger.info("END OF ITERATION:::::");
		}catch(Exception e){
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
		}finally{
			
			// Statement and iterator are released whether or not the loop finished.
			if(notNull(preparedStatement)){
				iterator.close();
				preparedStatement.close();
				}
		}
		// this would be outside of List Of SA comparator
		// therefore Collections.sort will execute only once

		if (saspList.size() > 0) {
			Collections.sort(saspList, new SaSpComparatorByStartDttm());
			for (ServiceAgreementServicePoint sasp : saspList) {
				DateTime stopDateTime = sasp.getStopDateTime();
				MeterRead_Id stopMeterReadId = sasp.getStopMeterReadId();
				// skip SPs that were stopped with a stop read
				if (!(notNull(stopDateTime) && notNull(stopMeterReadId))) {
					// An SP is skipped only when it has both a stop date-time and a stop read; a
					// stop date-time alone keeps it in the list.
					sp = sasp.getServicePoint();
					String meterConfiguration_Id = null;
					String spID = null;
					String mtrID = null;
					String badgeNo = null;
					String touID = "";
					String uomID = null;
					String regID = null;

					if (notNull(sp)) {
						logger.info(new StringBuilder().append("*** Effective SP_ID ***").append(sp).toString());

						// An SP whose latest install read is not before tomorrow gets no register
						// rows.
						MeterInfo mtrInfo = getLatestMtrConfiguration(sp, getSystemDateTime().getDate());
						if (mtrInfo == null) {
							continue;
						}
						spID = sp.getId().getIdValue().trim();
						// Badge number and configuration id are copied onto every register row
						// written for this SP.
						badgeNo = (mtrInfo.getMeterConfiguration_Id()).getEntity().getMeter().getBadgeNumber().trim();
						mtrID = (mtrInfo.getMeterConfiguration_Id()).getEntity().getMeter().getId().getIdValue().trim();
						meterConfiguration_Id = (mtrInfo.getMeterConfiguration_Id()).getIdValue().trim();

						// Registers are re-keyed by sequence so rows follow register sequence; two
						// registers with the same sequence would keep only the last one put.
						Set<Register> regSet = mtrInfo.getMeterConfiguration_Id().getEntity().getRegisters().asSet();
						regMap.clear();
						for (Register reg : regSet) {
							regMap.put(reg.getSeq(), reg);
						}

						Set<Map.Entry<BigInteger, Register>> tmset = regMap.entrySet();

						// Getting an iterator
						Iterator itr = tmset.iterator();
						Map.Entry<BigInteger, Register> me = null;
						String keyData = null;

						// A runtime failure on one register prints the stack trace and abandons
						// that SP's remaining registers; rows already added stay, and the loop
						// moves on to the next SP.
						try {
							while (itr.hasNext()) {
								me = (Map.Entry) itr.next();
								regID = me.getValue().getId().getIdValue().trim();
								// A register without a TOU keeps touID empty; the reset after each
								// row stops the previous register's TOU from carrying over into
								// this row's output and lookup key.
								if(notNull(me.getValue().getTimeOfUseId())){
									touID = me.getValue().getTimeOfUseId().getIdValue().trim();
								}
									uomID = me.getValue().getUnitOfMeasure().getId().getIdValue().trim();

								DataElement unitLineElement = unitList.newDataElement();
								unitLineElement.put(STRUCTURE.list_BILL_REV_UNIT.BADGE_NBR, badgeNo);
								unitLineElement.put(STRUCTURE.list_BILL_REV_UNIT.UOM_CD, uomID);
								unitLineElement.put(STRUCTURE.list_BILL_REV_UNIT.TOU_CD, touID);
								unitLineElement.put(STRUCTURE.list_BILL_REV_UNIT.REG_ID, regID);
								unitLineElement.put(STRUCTURE.list_BILL_REV_UNIT.MTR_CONFIG_ID, meterConfiguration_Id);
								keyData = uomID + touID;
								// Example: a summed row for KWH and PEAK of 1200 and a register
								// with UOM KWH and TOU PEAK give key KWHPEAK and CR_UNITS 1200. A
								// register in a UOM other than KWH or KVAH, or with no billed
								// reads, gets no CR_UNITS.
								if (mapData.get(keyData) != null) { 
									unitLineElement.put(STRUCTURE.list_BILL_REV_UNIT.CR_UNITS, new BigDecimal(mapData.get(keyData)));
								}
								touID = "";
							}
						} catch (RuntimeException e) {

							e.printStackTrace();
						}

					}
				}
			}

		}

	}

	/**
	 * Wraps each comma-separated piece in single quotes and rejoins them with commas after
	 * dropping the trailing comma. For example, "A,B" gives "'A','B'", ",B1" gives "'','B1'" and
	 * "" gives "''". A null input returns an empty string.
	 */
	private String getSplitData(String oldData) {
		String data = "";
		String newData = "";
		if (oldData != null) {
			String[] arrayObj = oldData.split(",");
			for (int i = 0; i < arrayObj.length; i++) {
				data = arrayObj[i];
				newData = newData + "'" + data + "',";
			}
			newData = newData.substring(0, newData.length() - 1);
		}

		return newData;
	}

	/**
	 * Checks whether any bill in the quoted list is the NEW_BILL_ID of a BR. Only the first
	 * returned row is examined: if it is a completed BR2, BR3 or BR4, a custom error is added and
	 * false returned. Any other outcome, including no match, returns true. The list goes straight
	 * into the SQL text, so callers pass output in the style of getSplitData.
	 */
	private boolean checkBill(String bill) {

		PreparedStatement prepCheck = createPreparedStatement(
				"select BR_STATUS_FLG,BR_TYPE_FLG from CM_BREV where NEW_BILL_ID IN (" + bill + ")");
		if (notNull(prepCheck.firstRow())) {
			String rbrType = null;
			String rbrStatus = null;
			rbrStatus = prepCheck.firstRow().getString("BR_STATUS_FLG").trim();
			rbrType = prepCheck.firstRow().getString("BR_TYPE_FLG").trim();
			if ((rbrType.equals("BR2") || rbrType.equals("BR4") || rbrType.equals("BR3")) && rbrStatus.equals("50")) {
				addError(MessageRepository.customMessage("BR Already Done on One of the Selected Bills", " ", " ", " ", " "));
				return false;
			}

		}

		return true;

	}

	/**
	 * For every completed BR that holds any of the listed bills, adds a custom error for each row
	 * of type BR2, BR3 or BR4, so several such BRs yield several errors. firstRow() only tests for
	 * a match before list() loads all rows. Returns false on every path.
	 */
	private boolean checkBrTwoBill(String bill) {
		logger.info(new StringBuilder().append("*** Start TimeStamp- checkBrTwoBill() ***").append(getSystemDateTime().getTime()).toString());

		boolean performedBrTwo = false;
		String performedbrType = null;
		String performedbrStatus = null;

		PreparedStatement performedBrtwoAlready = null;
		performedBrtwoAlready = createPreparedStatement(
				" select br_type_flg, br_status_flg from cm_brev br where br_id in  (select brb.br_id from cm_brev_bills brb, cm_brev brev where brb.bill_id IN " + "(" + bill
						+ ") and brev.br_status_flg ='50' and brev.br_id= brb.br_id ) ");

		SQLResultRow performedBrtwoAlreadyResult = performedBrtwoAlready.firstRow();

		if (performedBrtwoAlreadyResult != null) {

			List brList = performedBrtwoAlready.list();

			for (Iterator itrBr = brList.iterator(); itrBr.hasNext();) {
				SQLResultRow brListResult = (SQLResultRow) itrBr.next();
				performedbrType = brListResult.getString("BR_TYPE_FLG").trim();
				performedbrStatus = brListResult.getString("BR_STATUS_FLG").trim();

				if (performedbrType != null) {
					if ((performedbrType.equals("BR2") || performedbrType.equals("BR3") || performedbrType.equals("BR4")) && performedbrStatus.equals("50")) {
						addError(MessageRepository.customMessage("BR Already Done on One of the Selected Bills", " ", " ", " ", " "));
					} else {
						performedBrTwo = false;
					}
				}
			}
		} else {
			performedBrTwo = false;
		}

		performedBrtwoAlready.close();
		logger.info(new StringBuilder().append("*** End TimeStamp- checkBrTwoBill() ***").append(getSystemDateTime().getTime()).toString());
		return performedBrTwo;
	}

}
