/*
 * Declares a customer class post-bill completion algorithm that is also a BusinessComponent. It
 * takes the bill through setBill and runs through invoke. Its other members give a bill segment id
 * from a text parameter, call a web service through a business object built from the service name,
 * version, XML data, flags and effective dates, and return an amount for an account and bill.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public interface CmSyncAcctBalPostBill extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {
	
 	public void setBill(Bill bill);
 	
 	public void  invoke();
 	
 	public BillSegment_Id fetchLastBsegEndDt(String param);
 	
 	public BusinessObjectInstance callWebserviceWithBo(String serviceName,String version, String businessDataXMLText,String reconcileFlag, String startEffDate,String endEffDate,String businessDataFormat);
 	
 	public BigDecimal getAmountVal(Account_Id accountId,Bill_Id billId);
}
