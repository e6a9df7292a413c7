/*
 * Generates and completes a bill for one account, cut off at the date of a given meter read, and
 * returns the new bill id. The read method takes the account and meter read ids from the input
 * header. It builds generation data and has the account generate and freeze the bill. It then
 * completes the bill with the process date and sets STATUS to 'B' in CM_OPEN_READ_UI_INFO for that
 * account. The bill id goes out in CHAR_FLD1.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CM_BillComplete extends CM_BillComplete_Gen {
	
	Logger logger = LoggerFactory.getLogger(CM_BillComplete.class);
	
	/**
	 * The output element that read fills and returns. It is created once per instance.
	 */
	DataElement root = new DataElement();
@Override
protected DataElement read(PageHeader header) throws ApplicationError {
	
	// If getString returns null, trim throws before any billing work starts.
	String acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
	Account acct = (new Account_Id(acctId)).getEntity();
	BillGenerationData billGenData = BillGenerationData.Factory.newInstance();
	// The accounting date and, further down, the bill date both come from the process date-time,
	// not the meter read.
	billGenData.setAccountingDate(getProcessDateTime().getDate());
	billGenData.setAreEstimatesAllowed(Bool.FALSE);
	
	String mrIdStr = getInputHeader().getString(STRUCTURE.HEADER.MR_ID).trim();
	MeterRead mr = (new MeterRead_Id(mrIdStr)).getEntity();
	logger.info("***--- Using Existing Meter read Id Date time ---***" + mr.getReadDateTime()) ;
	// Only the date part of the read's timestamp is used, so a read taken late in the day still
	// cuts off on that same day.
	billGenData.setCutoffDate(mr.getReadDateTime().getDate());
	
	billGenData.setHasBillingOption(Bool.TRUE);
	// The bill is generated and frozen in one call. Completion below depends on this bill
	// existing.
	Bill bill = acct.generateAndFreezeBill(billGenData);
	logger.info("***--- Bill Id generated ---***" +bill.getId().getIdValue());
	
	BillCompletionInputData billComplete = BillCompletionInputData.Factory.newInstance();			
	billComplete.setBillDate(getProcessDateTime().getDate());
		
	bill.complete(billComplete);
	
	//Status = Bill Completed
	   StringBuilder updateFaLogInsert  = new StringBuilder("UPDATE CM_OPEN_READ_UI_INFO SET STATUS = 'B' WHERE ACCT_ID = :acctId ");
	   logger.info("Updating  updating reading details custum table >>>>>>>> " + updateFaLogInsert);
       // The account id is bound as a parameter rather than concatenated into the SQL text.
       PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
       updateFaLogStmt.bindString("acctId", acctId.trim(), "ACCT_ID");
       // The WHERE clause uses only ACCT_ID, so every row for the account gets status 'B'.
       updateFaLogStmt.executeUpdate();
	
	// The bill id is the only value written to the output.
	this.root.put(STRUCTURE.CHAR_FLD1, bill.getId().getIdValue());
	logger.info("sending bill id to output filed");
	return this.root;
}
}
