/*
 * Completes an existing bill. change takes the bill id from the input, trims it, loads the bill
 * and completes it with the process date as the bill date. It then runs the framework's saveLists
 * and populateLists and sets root as the change result.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBillCompletionBs extends CmBillCompletionBs_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmBillCompletionBs.class);
	/**
	 * Created once per instance and never cleared here. Nothing is put into it directly; only
	 * populateLists fills it.
	 */
	DataElement root = new DataElement();
	@Override
	protected void change(DataElement item) 
			throws ApplicationError 
	{
		logger.info("***--- Into Change Method---***");
		String billId =item.getString(STRUCTURE.BILL_ID).trim();
		logger.info("***--- billId Change Method---***"+billId);
		Bill bill = new Bill_Id(billId).getEntity();
		BillCompletionInputData billComplete = BillCompletionInputData.Factory
						.newInstance();
		billComplete.setBillDate(this.getProcessDateTime().getDate());
		bill.complete(billComplete);
		saveLists(null, item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
	}
}
