/*
 * Declares a customer-class bill completion algorithm that takes the bill and its context through
 * setters and runs through invoke. It also offers two service-agreement helpers: one tests for a
 * ceiling-limit characteristic and one adds it. Callers read the bill back through getBillData and
 * the reopen permission through getAllowBillReopen.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface CmCeilingLimitFlagAlg extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot{
	
	
	public Bool getAllowBillReopen();
	
	public BillData getBillData();
	
	public void setAccountingDate(Date accountingDate);
	
	public void setBillData(BillData billData);
	
	public void setBillDate(Date billDate);
	
	public void setCurrency(Currency currency);
	
	public void invoke();
	
	public Bool checkForCielLimitFlag(ServiceAgreement serviceAgreement);
	
	public void createCeilLimitCharactersticOnSA(ServiceAgreement serviceAgreement);

}
