/*
 * Generates and freezes a bill for an account and returns its id with a status flag. read takes
 * the account id and meter read id from the input header. It uses the meter read's read date as
 * the cutoff date and the system date as the accounting date, then asks the account to generate
 * and freeze the bill with the billing option on and estimates off. Any exception returns FAILURE
 * with the exception message, a bill with a non-blank id returns BILL_ID and SUCCESS, and anything
 * else returns FAILURE with a fixed description. geBsegDetails separately lists the segment ids
 * stored for a bill.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmgetLatestBillService extends CmgetLatestBillService_Gen {

	Logger logger = LoggerFactory.getLogger(CmgetLatestBillService.class);
	DateFormat formatDate = new DateFormat("yyyy-MM-dd");

	/*
	 * Frozen Bill generation & sending the Bill Id as response.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		logger.info("start the bill generation method");

		logger.info("system date time" + getSystemDateTime().getDate());
		logger.info("process date time" + getProcessDateTime().getDate());

		String accountId = getInputHeader().get(
				CmgetLatestBillService_Gen.STRUCTURE.HEADER.ACCT_ID);
		String mrID = getInputHeader().get(
				CmgetLatestBillService_Gen.STRUCTURE.HEADER.MR_ID);
		MeterRead_Id meterRead_Id = new MeterRead_Id(mrID);
		Account acct = new Account_Id(accountId).getEntity();
		DataElement root = new DataElement();
		String bill = "";
		String retVal = "";
		Bill billGen = null;
		// The read timestamp is cut to its date, so a read taken at any time of day sets the
		// cutoff to that day.
		Date billDate = meterRead_Id.getEntity().getReadDateTime().getDate();

		BillGenerationData billGenData = BillGenerationData.Factory
				.newInstance();
		billGenData.setAccountingDate(getSystemDateTime().getDate());
		billGenData.setCutoffDate(billDate);
		billGenData.setHasBillingOption(Bool.TRUE);
		billGenData.setAreEstimatesAllowed(Bool.FALSE);

		// Bill generate & frozen
		try {
			billGen = acct.generateAndFreezeBill(billGenData);
		} catch (Exception e) {
			e.printStackTrace();
			root.put(STRUCTURE.CM_SER_STAT_FLG,
					ServiceStatusFlagLookup.constants.FAILURE);
			root.put(STRUCTURE.DESCR, e.getMessage());
			return root;
		}

		if (notNull(billGen)) {
			retVal = billGen.getId().getTrimmedValue();
			logger.info("generateBill billDt : " + billDate + " END " + " bill : " + retVal);
			bill = retVal;

		}

		// An empty bill string means generation returned no bill without throwing.
		if (StringUtilities.notEmptyOrBlank(bill)) {
			logger.info("***--- Bill Id generated ---***" + bill);
			root.put(STRUCTURE.BILL_ID, bill);
			root.put(STRUCTURE.CM_SER_STAT_FLG,
					ServiceStatusFlagLookup.constants.SUCCESS);
		} else {
			root.put(STRUCTURE.CM_SER_STAT_FLG,
					ServiceStatusFlagLookup.constants.FAILURE);
			root.put(STRUCTURE.DESCR, "Error in bill generation");

		}

		return root;
	}

	/**
	 * Returns one row for each ci_bseg record with this bill id, each row holding only BSEG_ID;
	 * the id is bound through its string form.
	 */
	public List<SQLResultRow> geBsegDetails(Bill_Id billId) {

		PreparedStatement preparedStatement = createPreparedStatement(" select BSEG_ID from ci_bseg where bill_id= :billId");
		preparedStatement.bindString("billId", String.valueOf(billId), "BILL_ID");
		return preparedStatement.list();
	}

}
