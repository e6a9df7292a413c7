/*
 * Deletes pending bills and their bill segments. deletePendingBillsofAccounts finds an account's
 * pending bills whose crNoteFromBillId is blank. It passes each bill id to
 * deletePendingBillSegmentAndBills, which deletes master segments, then the bill's other segments,
 * then the bill itself. deleteAdjustments has an empty body.
 */
package com.norritec.cm.domain.billing.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/** This is the implementation of the Business Component. */
public class CmBillDeletion_Impl extends GenericBusinessComponent implements
		CmBillDeletion {

	private Logger logger = LoggerFactory.getLogger(CmBillDeletion_Impl.class);

	/**
	 * Named parameters bound into the HQL queries. BILL_ID also supplies the segment property name
	 * written into the query text.
	 */
	private static final String BILL_STATUS_FLAG = "billStatusFlag";
	private static final String ACCOUNT_ID = "acctId";
	private static final String BILL_ID = "billId";

	/**
	 * This method will remove the pending bill and also bill segment ID
	 */
	@Override
	public void deletePendingBillSegmentAndBills(Bill_Id billId) {
		logger.info("CmBillDeletion_Impl@deleteBill before bill deletion Bill ID :"
				+ billId.getIdValue());
		// Delete master bill segment
		StringBuilder masterBillSegmentQuery = new StringBuilder(
				" from BillSegment bseg where bseg." + BILL_ID
						+ "=:billId AND bseg.masterBillSegmentId = ' '");
		// This first pass selects only segments whose masterBillSegmentId is a single blank, so
		// master segments are deleted before the rest.
		Query<BillSegment> mbillSegment = createQuery(masterBillSegmentQuery
				.toString());
		// The cast relies on Bill_Id being a StringId. Any other id type would throw
		// ClassCastException here.
		mbillSegment.bindId(BILL_ID, (StringId) billId);
		List<BillSegment> mBsegList = mbillSegment.list();
		for (BillSegment billSeg : mBsegList) {
			logger.info("CmBillDeletion_Impl@deleteBill before bill deletion of Master Bill Segment ID: "
					+ billSeg.getId().getIdValue());
			billSeg.delete(Bool.TRUE);
		}
		// Delete remaining bill segments
		StringBuilder billSegmentQuery = new StringBuilder(
				" from BillSegment bseg where bseg." + BILL_ID + "=:billId");
		// This second query has no master filter and covers every segment still listed for the
		// bill after the first pass.
		Query<BillSegment> billSegment = createQuery(billSegmentQuery
				.toString());
		billSegment.bindId(BILL_ID, (StringId) billId);
		List<BillSegment> BsegList = billSegment.list();
		for (BillSegment billSeg : BsegList) {
			logger.info("CmBillDeletion_Impl@deleteBill before bill deletion Bill Segment ID: "
					+ billSeg.getId().getIdValue());
			billSeg.delete(Bool.TRUE);
		}
		// Delete bill
		billId.getEntity().delete();
	}

	/**
	 * This method will remove all the pending bill of selected account
	 */
	@Override
	public void deletePendingBillsofAccounts(Account acct) {
		logger.info("CmBillDeletion_Impl@deletePendingBillsofAccounts ");

		StringBuilder pendingBillQuery = new StringBuilder(
				" FROM Bill bill ");

		// The status parameter is bound to PENDING below, so bills in any other status are never
		// touched.
		pendingBillQuery.append(" WHERE bill." + "billStatus" + "= :"
				+ BILL_STATUS_FLAG + "  ");
		pendingBillQuery.append(" AND bill." + "account" + " = :" + ACCOUNT_ID
				+ " ");
		// Keeps only bills whose crNoteFromBillId is a blank string.
		pendingBillQuery.append(" AND bill."
				+ "crNoteFromBillId" + " = ' ' ");

		Query<Bill> pendingBill = createQuery(pendingBillQuery.toString());
		pendingBill.bindId(ACCOUNT_ID, (StringId) acct.getId());
		pendingBill.bindLookup(BILL_STATUS_FLAG,
				BillStatusLookup.constants.PENDING);

		List<Bill> billIdList = pendingBill.list();

		// Each bill goes through the same routine, so its segments are deleted before the bill
		// row. An empty result deletes nothing.
		for (Bill billlst : billIdList) {
			Bill_Id billId = billlst.getId();
			deletePendingBillSegmentAndBills(billId);
		}
	}

	/**
	 * Currently performs no action.
	 */
	@Override
	public void deleteAdjustments(Account_Id accountId) {

	}
}
