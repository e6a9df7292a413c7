/*
 * Declares a customer-class bill-completion algorithm component. The caller supplies bill data,
 * bill date, accounting date and currency through the setters and then calls invoke. Afterwards it
 * reads the bill data back through getBillData and reads the reopen flag through
 * getAllowBillReopen.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

/**
 * @AlgorithmComponent()
 */
public interface CmSetBillCharValueForAvgProvsionalOk extends
		BusinessComponent,CustomerClassBillCompletionAlgorithmSpot {

	public Bool getAllowBillReopen();

	public BillData getBillData();

	public void setAccountingDate(Date arg0);

	public void setBillData(BillData arg0);

	public void setBillDate(Date arg0);

	public void setCurrency(Currency arg0);
	
	public void invoke();

}
