/*
 * Declares the contract of a bill-completion algorithm component: it takes bill data, dates and
 * currency through setters, reports whether bill reopen is allowed, and adds the invoke, latest
 * bill segment lookup and business-object outbound call operations.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillData;

/**
 * @AlgorithmComponent()
 */
public interface CmSyncBillAcctBal extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot {
	public Bool getAllowBillReopen();

	public BillData getBillData();

	public void setAccountingDate(Date arg0);

	public void setBillData(BillData aBillDate);

	public void setBillDate(Date arg0);

	public void setCurrency(Currency arg0);
	
	
	public void invoke();
	/**
	 * Takes an SA id and returns the id of one of that SA's bill segments.
	 */
	public BillSegment_Id fetchLastBsegEndDt(String saId);
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType, String externalSystem, String processing,String amount , String sa, String bsegId);

}
