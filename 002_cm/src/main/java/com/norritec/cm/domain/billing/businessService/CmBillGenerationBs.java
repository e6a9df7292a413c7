/*
 * Generates and freezes a bill for one account and returns its id. change trims ACCT_ID and loads
 * the account. It builds generation data with the process date as accounting date, the input
 * CUTOFF_DT as cutoff date, and estimates and billing option both set true, then calls the
 * account's generateAndFreezeBill. The new bill id goes into the root element, which is set as the
 * change result after the list save and populate steps. Two private query helpers, marked unused,
 * read the latest frozen segment end date on complete bills and the earliest service agreement
 * start date of the account.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBillGenerationBs extends CmBillGenerationBs_Gen {

	private static final Logger logger = LoggerFactory
			.getLogger(CmBillGenerationBs.class);

	/**
	 * Shared across change calls; each call overwrites BILL_ID before the element is returned.
	 */
	DataElement root = new DataElement();

	@Override
	protected void change(DataElement item) throws ApplicationError {
		logger.info("***--- Into Change Method---***");
		String acctId = item.getString(STRUCTURE.ACCT_ID).trim();
		Account acct = new Account_Id(acctId).getEntity();
		Date cutoffDate = item.get(STRUCTURE.CUTOFF_DT);
		logger.info("***--- cutoffDate Fetched---***" + cutoffDate);
		logger.info("***--- acct Fetched---***" + acct.getId().getIdValue());
		BillGenerationData billGenData = BillGenerationData.Factory
				.newInstance();
		billGenData.setAccountingDate(this.getProcessDateTime().getDate());
		billGenData.setAreEstimatesAllowed(Bool.TRUE);
		billGenData.setCutoffDate(cutoffDate);
		billGenData.setHasBillingOption(Bool.TRUE);

		Bill bill = acct.generateAndFreezeBill(billGenData);
		logger.info("***--- Bill Id generated ---***" + bill.getId().getIdValue());
		root.put(STRUCTURE.BILL_ID, bill.getId().getIdValue());
		saveLists(null, item,
				this.getAbstractDefinition().getBody());
		populateLists(root, null, this
				.getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
	}

	@SuppressWarnings("unused")
	private Date getLatestBillSegEdtDate(Account acct) {

		StringBuilder queryText = new StringBuilder();

		// Joins each of the account's bills to its segments and keeps only frozen segments of
		// complete bills.
		queryText
				.append("from Bill bill , BillSegment billSeg WHERE bill.account.id =  :acctId "
						+ "AND bill.id = billSeg.billId AND billSeg.billSegmentStatus = :billStatFlag "
						+ "AND bill.billStatus = :billStatus");
		Query<Date> query = createQuery(queryText.toString());
		query.bindId("acctId", (StringId) acct.getId());
		query.bindLookup("billStatFlag", BillSegmentStatusLookup.constants.FROZEN);
		query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		query.addResult("billDate", "billSeg.endDate");
		// Descending on segment end date, so firstRow yields the latest end date.
		query.orderBy("billDate", -1);
		return query.firstRow();
	}

	@SuppressWarnings("unused")
	private QueryResultRow getSaStartDate(Account acct) {

		StringBuilder queryText = new StringBuilder();

		queryText.append("FROM ServiceAgreement sa WHERE sa.account.id =  :acctId ");
		Query<QueryResultRow> query = createQuery(queryText.toString());
		query.bindId("acctId", (StringId) acct.getId());
		query.addResult("saId", "sa.id");
		query.addResult("saStartDate", "sa.startDate");
		// Ascending on start date, so firstRow is the account's earliest service agreement, with
		// both its id and its start date.
		query.orderBy("saStartDate", 1);
		return query.firstRow();

	}

}
