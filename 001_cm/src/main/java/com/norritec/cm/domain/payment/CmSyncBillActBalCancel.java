package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.BillModeLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCancel.CustomerClassCancelBillAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;

/**
 * MDM syncs the Prepaid Consumer when an event out occurs on Cancel Bill Event. As the cancellation of the bill
 * impacts the Acct Balance.
 * Algorithm Spot :  Customer Class Cancel Bill
 *
 */
public interface CmSyncBillActBalCancel extends BusinessComponent, CustomerClassCancelBillAlgorithmSpot {
	
	/**
	 * Tells the cancel-bill spot whether the cancel action is shown.
	 */
	public Bool getDisplayCancelBill();
    
	/**
	 * Supplies the bill being cancelled; call it before invoke.
	 */
	public void setBill(Bill Bill);
    
	public void setBillMode(BillModeLookup billMode);
    
    public void invoke();
    
    /**
     * Returns the segment with the latest end date, or null.
     */
    public BillSegment_Id fetchLastBsegEndDt(String saId);
    
    /**
     * Adds an outbound-message business object carrying the balance sync fields.
     */
    public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType, String externalSystem, String processing, String amount, String sa, String bsegId);

  
}
