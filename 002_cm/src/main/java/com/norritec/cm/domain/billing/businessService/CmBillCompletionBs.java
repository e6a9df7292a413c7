/*
 * Completes one existing bill. change trims the BILL_ID input and loads that bill. It sets the
 * process date of this call as the bill date on a completion input and calls the bill's complete.
 * It then runs the framework list save and populate steps and hands the root element back as the
 * change result.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Bill Completion Java Extension
 * Accepts Bill ID as an input and Completes the Bill via standard logic
 *
 */

public class CmBillCompletionBs extends CmBillCompletionBs_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmBillCompletionBs.class);
	
	/**
	 * Kept on the instance and reused by every change call; nothing but populateLists writes into
	 * it here.
	 */
	DataElement root = new DataElement(); 

	@Override
	protected void change(DataElement item) throws ApplicationError {
		logger.info("***--- Into Change Method---***");
		String billId = item.getString(STRUCTURE.BILL_ID).trim();
		logger.info("***--- billId Change Method---***"+billId);
		Bill bill = new Bill_Id(billId).getEntity();
		BillCompletionInputData billComplete = BillCompletionInputData.Factory.newInstance();
		billComplete.setBillDate(this.getProcessDateTime().getDate());
		bill.complete(billComplete);
		saveLists(null, item, this.getAbstractDefinition().getBody());
		populateLists(root,null, this.getAbstractDefinition().getBody());
		setOverrideResultForChange(root);

	}

}
