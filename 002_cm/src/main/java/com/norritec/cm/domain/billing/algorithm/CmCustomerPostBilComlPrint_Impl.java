/*
 * Records completed regular bills for printing. A bill counts as regular when its off-cycle
 * generator id is blank. The caller passes the bill through setBill before invoke. invoke takes
 * the account's bill cycle, looks up that cycle's group code in CmBinderDetail, and, when a group
 * code is found, inserts one CM_BILL_PRINT row with account, group code, bill cycle, bill, system
 * date and customer class. If the bill cycle is null an error is added, and when no group code is
 * found only a log line is written.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCustomerPostBilComlPrint_Impl extends
		CmCustomerPostBilComlPrint_Gen implements
		CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * State for one invoke: setBill fills bill, and invoke fills the rest from it.
	 */
	Bill bill = null;
	Account account = null;
	Bill_Id bill_Id = null;
	Character binder_Id = null;
	BillCycle_Id billCycle_Id = null;
	/**
	 * Starts blank and is replaced only when the binder query returns a row; a blank value means
	 * no print row is inserted.
	 */
	String groupCode = "";
	PreparedStatement instPrepareStatement = null;

	private static final Logger logger = LoggerFactory
			.getLogger(CmCustomerPostBilComlPrint_Impl.class);

	@Override
	public void setBill(Bill newBill) {
		bill = newBill;
	}

	@Override
	public void invoke() {

		logger.info(" In CmCustomerPostBilComlPrint_Impl -- OFFCYC_BGEN ID value--> "
				+ bill.getOffCycleBillGeneratorId().trim());

		// Only regular (non off-cycle) bills are recorded for printing
		if (isBlankOrNull(bill.getOffCycleBillGeneratorId().trim())) {

			account = bill.getAccount();
			bill_Id = bill.getId();
			billCycle_Id = account.fetchBillCycle().getId();
			if (isNull(billCycle_Id)) {
				logger.info("no Bill Cycle Code Identified...");
				addError(MessageRepository.noBillCycCodeDef(account.getId()
						.getIdValue()));
			}
			Query binderCharQuery = createQuery(" from CmBinderDetail binder "
					+ " where binder.id.billCycle.id = :billCycCD ");

			binderCharQuery.bindId("billCycCD", billCycle_Id);
			binderCharQuery.addResult("groupCd", "binder.groupCd");
			// list() runs the query to count rows; firstRow then takes the single result column,
			// groupCd, from the first row.
			if (notNull(binderCharQuery)
					&& (binderCharQuery.list().size() > 0)) {
				groupCode = (String) binderCharQuery.firstRow();
			}

			logger.info(" Account Customer Class Category Value -->"
					+ account.getCustomerClass().getId().getIdValue().trim());

			if (!isBlankOrNull(groupCode)) {

				instPrepareStatement = createPreparedStatement(" insert into CM_BILL_PRINT"
						+ " ( ACCT_ID,  GROUP_CODE,   BINDER_ID,  "
						+ " BILL_ID,   BILL_DT,  TARIFF_TYPE) "
						+ " values( :acctId, :groupCode, :binderId, :billId, :billDt, :tariffType)");
				instPrepareStatement.bindString("acctId", account.getId().getIdValue().trim(), null);
				instPrepareStatement.bindString("groupCode", groupCode, null);
				// The binder id column is filled with the bill cycle code, not a separate binder
				// key.
				instPrepareStatement.bindString("binderId", billCycle_Id.getIdValue().trim(), null);
				instPrepareStatement.bindString("billId", bill_Id.getIdValue().trim(), null);
				// The bill date column gets the current system date rather than a date read from
				// the bill.
				instPrepareStatement.bindDate("billDt", getSystemDateTime().getDate());
				// The tariff type column gets the account's customer class code.
				instPrepareStatement.bindString("tariffType",
						account.getCustomerClass().getId().getIdValue().trim(), null);

				instPrepareStatement.execute();

			} else {
				logger.info("groupCode Not avaialable for Bill Cycle Code... "
						+ billCycle_Id);
			}

		}
	}
}
