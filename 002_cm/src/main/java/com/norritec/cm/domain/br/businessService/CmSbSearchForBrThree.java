/*
 * Builds the list of bills against which a BR3 request may be raised for one account, using the
 * account id and BR type flag from the input header. read first runs checkIfForRevisedBrType,
 * which can report a blocking BR2 revision through addError. It then uses
 * checkIfValidBRThreeBillsExists to choose one of two SQL searches: completed provisional (PR)
 * bills, or the latest regular OK/AV bill. A row is kept only when the master segment found by
 * getMasterBseg belongs to an active or pending-stop service agreement. Kept rows go into the
 * shared rootElement field, which read rebuilds and returns on each call.
 */
package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmSbSearchForBrThree extends CmSbSearchForBrThree_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmSbSearchForBrThree.class);
	private static final java.lang.String ACCT_ID = null;
	/**
	 * Each call to read overwrites brTypeFlag and acctId, and the private checks then receive
	 * acctId as an argument.
	 */
	BrTypeFlagLookup brTypeFlag = null;
	String acctId = null;
	String rbillId = null;

	/**
	 * Each read replaces this with a fresh element, so no rows from an earlier call are carried
	 * over.
	 */
	DataElement rootElement;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		ItemList<DataElement> validBillDetails = rootElement
				.newList(STRUCTURE.list_BRTHREE_BILL_ID_LIST.name);
		logger.info(header.toString());
		// The header parameter is only logged; the inputs come from getInputHeader. If either the
		// account id or the flag is null, an empty bill list is returned.
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		brTypeFlag = (BrTypeFlagLookup) getInputHeader().get(STRUCTURE.HEADER.BR_TYPE_FLG);
		if (acctId != null && brTypeFlag != null) {

			// The returned value is true on every path of checkIfForRevisedBrType; a blocking BR2
			// revision is reported only as an added error.
			boolean revisedBrExists = checkIfForRevisedBrType(acctId);
			// The flag is trimmed before the comparison, so a padded "BR3 " still matches. Any
			// other flag value leaves the list empty.
			if (revisedBrExists && brTypeFlag.trimmedValue().equals("BR3")) {
				// If a PR bill exists on the account's latest regular bill date, PR bills are
				// listed; otherwise the latest OK/AV bill is listed.
				boolean chkexists = checkIfValidBRThreeBillsExists(acctId);
				if (chkexists) {
					logger.info("*** Start TimeStamp- DataElement read() ***"
							+ getSystemDateTime().getTime());
					String accountId = null;
					String billId = null;
					String billType = null;
					Date startDt = null;
					Date endDt = null;
					DateTime billCompleteDate = null;
					PreparedStatement getValidBrThreeBillIds = null;
					// Completed provisional bills of the account, excluding dummy bills
					getValidBrThreeBillIds = createPreparedStatement(
							"select distinct bill.bill_id, bchar.char_val, bseg.start_dt, bseg.end_dt  from  ci_bill bill, ci_bill_char bchar, ci_bseg bseg   where bchar.bill_id = bill.bill_id   and bill.acct_id= :acctId  and bchar.char_type_cd = 'BILBASIS'  and bchar.char_val= 'PR'  and bseg.bill_id = bill.bill_id  and bseg.master_bseg_id <> ' '  and bill.bill_stat_flg = 'C'  and bseg.bseg_stat_flg = '50'  and trim(bseg.master_bseg_id) is not null  and not exists (select * from ci_bill b, ci_bill_char bc where bc.bill_id = b.bill_id  and bc.char_type_cd = 'DUMMYBIL'   and bc.char_val ='Y'  and b.bill_id= bill.bill_id )");
					getValidBrThreeBillIds.bindString("acctId", acctId, "ACCT_ID");
					// DISTINCT covers the bill id, the characteristic value and the segment dates
					// together. A bill whose segments span two different periods therefore yields
					// two rows and can appear twice in the output.
					List getValidBrThreeBillIdsList = getValidBrThreeBillIds.list();
					// The statement is closed once its rows are in the list; the loop below only
					// reads that list.
					getValidBrThreeBillIds.close();
					System.out
							.println("&&&&&&&&&&&& getValidBrThreeBillIdsList.size()&&&&&&&&&&&&&&&&& : "
									+ getValidBrThreeBillIdsList.size());
					if (!getValidBrThreeBillIdsList.isEmpty()) {
						Iterator it = getValidBrThreeBillIdsList.iterator();
						while (it.hasNext()) {
							SQLResultRow getValidBrThreeBillIdsResult = (SQLResultRow) it.next();
							billId = getValidBrThreeBillIdsResult.getString("BILL_ID");
							billType = getValidBrThreeBillIdsResult.getString("CHAR_VAL");
							startDt = getValidBrThreeBillIdsResult.getDate("START_DT");
							endDt = getValidBrThreeBillIdsResult.getDate("END_DT");
							System.out
									.println("&&&&&&&&&&&& in CmSbSearchForBrThree chkexists is true &&&&&&&&&&&&&&: ");
							System.out.println("******** billId ********: " + billId);
							// The segment returned here is the bill's master segment, the one with
							// a blank master id, and not the segments matched by the SQL.
							BillSegment mbseg = getMasterBseg(billId);
							// Rows whose service agreement is in any other state are skipped
							// silently and add no list entry.
							if (mbseg.getServiceAgreement().getStatus().isActive()
									|| mbseg.getServiceAgreement().getStatus()
											.isPendingStop()) {
								// Each kept row becomes one entry carrying the bill id, the
								// BILBASIS value and the segment start and end dates.
								DataElement validBillDetailsElement =
										validBillDetails.newDataElement();
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.BILL_ID, billId);
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.CHAR_VAL, billType);
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.START_DT, startDt);
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.END_DT, endDt);
							}

						}
					}
				} else {
					logger.info("*** Start TimeStamp- DataElement read()-ELSE ***"
							+ getSystemDateTime().getTime());
					String billId = null;
					String billType = null;
					Date startDt = null;
					Date endDt = null;
					DateTime billCompleteDate = null;
					PreparedStatement getValidBrThreeLatestOkBill = null;
					// Latest regular OK/AV bill of the account
					getValidBrThreeLatestOkBill = createPreparedStatement(
							"select distinct bill.bill_id, billchar.char_val, bseg.start_dt, bseg.end_dt  from ci_bill bill, ci_bill_char billchar, ci_bseg bseg  where billchar.bill_id = bill.bill_id  and billchar.char_type_cd = 'BILBASIS'  and billchar.char_val in ('OK', 'AV')  and bseg.bill_id = bill.bill_id  and bseg.master_bseg_id <> ' '  and bill.bill_id in (select distinct bil.bill_id from ci_bill bil, ci_bseg bseg  where bil.acct_id= :acctId   and bseg.bill_id = bil.bill_id   and bil.bill_stat_flg = 'C'  and bseg.bseg_stat_flg = '50'   and trim(bseg.master_bseg_id) is not null   and bil.bill_dt =   (select max(b.BILL_DT) as BILL_DT from ci_bill b where b.acct_id= :acctId  and trim(b.OFFCYC_BGEN_ID) is  null)) ");
					// The same account id fills both :acctId placeholders: the outer account
					// filter and the max(BILL_DT) subquery that ignores off-cycle bills.
					getValidBrThreeLatestOkBill.bindString("acctId", acctId, "ACCT_ID");
					List getValidBrThreeLatestOkBillList = getValidBrThreeLatestOkBill.list();
					getValidBrThreeLatestOkBill.close();
					System.out
							.println("&&&&&&&&&&&& getValidBrThreeBillIdsList.size()&&&&&&&&&&&&&&&&& : "
									+ getValidBrThreeLatestOkBillList.size());
					if (!getValidBrThreeLatestOkBillList.isEmpty()) {
						Iterator it = getValidBrThreeLatestOkBillList.iterator();
						while (it.hasNext()) {
							SQLResultRow getValidBrThreeLatestOkBillListResult = (SQLResultRow) it
									.next();
							billId =
									getValidBrThreeLatestOkBillListResult.getString("BILL_ID");
							billType =
									getValidBrThreeLatestOkBillListResult.getString("CHAR_VAL");
							startDt =
									getValidBrThreeLatestOkBillListResult.getDate("START_DT");
							endDt = getValidBrThreeLatestOkBillListResult.getDate("END_DT");
							System.out
									.println("&&&&&&&&&&&& in CmSbSearchForBrThree chkexists is false &&&&&&&&&&&&&&: ");
							// The same master-segment and service-agreement filter as the PR
							// branch decides whether this row is output.
							BillSegment mbseg = getMasterBseg(billId);
							if (mbseg.getServiceAgreement().getStatus().isActive()
									|| mbseg.getServiceAgreement().getStatus()
											.isPendingStop()) {
								System.out.println("******** billId ********: " + billId);
								DataElement validBillDetailsElement =
										validBillDetails.newDataElement();
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.BILL_ID, billId);
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.CHAR_VAL, billType);
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.START_DT, startDt);
								validBillDetailsElement.put(
										STRUCTURE.list_BRTHREE_BILL_ID_LIST.END_DT, endDt);
							}
						}
					}
				}
			}
		}
		// This line runs on every path, including early exits where the list is left empty.
		logger.info(
				"*** End TimeStamp- DataElement read() ***" + getSystemDateTime().getTime());
		return rootElement;
	}

	/**
	 * Counts completed, non-dummy PR bills of the account that fall on its latest bill date,
	 * counting only bills with a trimmed-null OFFCYC_BGEN_ID when finding that date. Returns true
	 * when the count is above zero.
	 */
	private boolean checkIfValidBRThreeBillsExists(String acctId) {
		logger.info("*** Start TimeStamp- checkIfValidBRThreeBillsExists() ***"
				+ getSystemDateTime().getTime());
		boolean provBillForBr3exists = false;
		PreparedStatement getProvisionalBillForBrThreeCnt = null;
		getProvisionalBillForBrThreeCnt = createPreparedStatement(
				"select count(*) as LBPRCNT from  ci_bill bill, ci_bill_char bchar  where bchar.char_type_cd = 'BILBASIS'  and bchar.char_val= 'PR'  and not exists (select * from ci_bill b, ci_bill_char bc  where bc.bill_id = b.bill_id  and bc.char_type_cd = 'DUMMYBIL'  and bc.char_val ='Y'  and b.bill_id= bill.bill_id )  and bchar.bill_id = bill.bill_id  and bill.bill_id in  (select distinct bil.bill_id   from ci_bill bil, ci_bseg bseg   where bil.acct_id= :acctId   and bseg.bill_id = bil.bill_id   and bil.bill_stat_flg = 'C'  and bseg.bseg_stat_flg = '50'  and bil.bill_dt =  (select max(b.BILL_DT) as BILL_DT   from ci_bill b where b.acct_id=:acctId and trim(b.OFFCYC_BGEN_ID) is  null)) ");
		getProvisionalBillForBrThreeCnt.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow getProvisionalBillForBrThreeCntResult =
				getProvisionalBillForBrThreeCnt.firstRow();
		// Without a result row the flag stays false, the same as a zero count.
		if (getProvisionalBillForBrThreeCntResult != null) {
			logger.info("inside getProvisionalBillForBrThreeCnt");
			BigDecimal cnt = getProvisionalBillForBrThreeCntResult.getBigDecimal("LBPRCNT");
			// For example, a count of 2 gives true and a count of 0 gives false.
			if (cnt.intValue() > 0)
				provBillForBr3exists = true;
			else
				provBillForBr3exists = false;
		}
		getProvisionalBillForBrThreeCnt.close();
		logger.info("*** End TimeStamp- checkIfValidBRThreeBillsExists() ***"
				+ getSystemDateTime().getTime());
		return provBillForBr3exists;
	}

	/**
	 * Finds a completed bill with a status-50 segment on the account's latest such bill date. It
	 * then checks whether that bill is linked to a completed BR2 revision, and if so adds the
	 * notAllowBr3 error.
	 */
	private boolean checkIfForRevisedBrType(String acctId) {
		logger.info("*** Start TimeStamp- checkIfForRevisedBrType  ***"
				+ getSystemDateTime().getTime());
		String rbillId = null;
		// No branch below assigns false, so the method returns true whether or not the error is
		// added.
		boolean revBr2Exists = true;
		PreparedStatement getcheckIfForRevisedBrType = null;
		getcheckIfForRevisedBrType = createPreparedStatement(
				"select distinct bil.bill_id from ci_bill bil, ci_bseg bseg  where bil.bill_dt = (select max(b.bill_dt) from ci_bill b, ci_bseg bs  where b.acct_id = :acctId  and b.bill_stat_flg = 'C'  and bs.bseg_stat_flg = '50'  and bs.bill_id = b.bill_id )  and bil.bill_stat_flg = 'C'  and bseg.bseg_stat_flg = '50'  and bseg.bill_id = bil.bill_id  and bil.acct_id = :acctId ");
		getcheckIfForRevisedBrType.bindString("acctId", acctId, "ACCT_ID");
		List getcheckIfForRevisedBrTypeList = getcheckIfForRevisedBrType.list();
		getcheckIfForRevisedBrType.close();
		if (!getcheckIfForRevisedBrTypeList.isEmpty()) {
			Iterator it = getcheckIfForRevisedBrTypeList.iterator();
			// When several bills share the latest date, the loop keeps the bill id of the last row
			// returned.
			while (it.hasNext()) {
				SQLResultRow getcheckIfForRevisedBrTypeListResult = (SQLResultRow) it.next();
				rbillId = getcheckIfForRevisedBrTypeListResult.getString("BILL_ID");
			}
		}
		// With no completed bill on the account, the revision lookup is skipped.
		if (!(rbillId == null)) {
			String rbrType = null;
			String rbrStatus = null;
			PreparedStatement getbrRevisedType = null;
			getbrRevisedType = createPreparedStatement(
					"select brb.bill_id, br.br_id, br.br_type_flg, br.br_status_flg  from cm_brev_bills brb, cm_brev br  where brb.bill_id = :rbillId  and br.br_id = brb.br_id ");
			getbrRevisedType.bindString("rbillId", rbillId, "BILL_ID");
			// Only the first linked revision row is examined.
			SQLResultRow getbrRevisedTypeResult = getbrRevisedType.firstRow();
			if (getbrRevisedTypeResult != null) {
				rbrType = getbrRevisedTypeResult.getString("BR_TYPE_FLG").trim();
				rbrStatus = getbrRevisedTypeResult.getString("BR_STATUS_FLG").trim();
				// Both values are trimmed first, so padded "BR2" and "50" still match.
				if (rbrType.equals("BR2") && rbrStatus.equals("50")) {
					addError(MessageRepository.notAllowBr3());
				} else {
					revBr2Exists = true;
				}
			} else
				revBr2Exists = true;
			getbrRevisedType.close();
		}
		logger.info(
				"*** End TimeStamp- checkIfForRevisedBrType() ***" + getSystemDateTime().getTime());
		return revBr2Exists;
	}

	/**
	 * Looks up the revision whose new bill is the given bill. It adds the notAllowBr3 error and
	 * returns false when that revision is BR2, BR3 or BR4 with status 50.
	 */
	private boolean checkBill(String bill) {
		PreparedStatement prepCheck = createPreparedStatement(
				"select BR_STATUS_FLG,BR_TYPE_FLG from CM_BREV where NEW_BILL_ID=:billSelected");
		prepCheck.bindString("billSelected", bill.trim(), "NEW_BILL_ID");
		String rbrType = null;
		String rbrStatus = null;
		// When no revision refers to the bill, the result is true.
		if (notNull(prepCheck.firstRow())) {
			rbrStatus = prepCheck.firstRow().getString("BR_STATUS_FLG").trim();
			rbrType = prepCheck.firstRow().getString("BR_TYPE_FLG").trim();
			if ((rbrType.equals("BR2") || rbrType.equals("BR4") || rbrType.equals("BR3"))
					&& rbrStatus.equals("50")) {
				addError(MessageRepository.notAllowBr3());
				return false;
			} else {
				return true;
			}
		}
		return true;
	}

	/**
	 * Wraps the bill id as a Bill_Id so it can be bound as an entity id. The query returns the
	 * bill's first segment whose master segment id is a single blank.
	 */
	private BillSegment getMasterBseg(String billId) {
		Bill_Id saBillId = new Bill_Id(billId);
		StringBuilder masterBillSegmentQuery = new StringBuilder(
				" from BillSegment bseg where bseg.billId=:billId AND bseg.masterBillSegmentId = ' '");
		Query<BillSegment> mbillSegment = createQuery(masterBillSegmentQuery.toString());
		mbillSegment.bindId("billId", (StringId) saBillId);
		return mbillSegment.firstRow();
	}

	/**
	 * Treats null, an empty string and whitespace-only values as empty. Any other object is judged
	 * by its toString result.
	 */
	protected static boolean isNotNullOrEmpty(Object obj) {
		if (obj == null)
			return false;
		if (obj.toString().trim().length() == 0)
			return false;
		return true;
	}

}
