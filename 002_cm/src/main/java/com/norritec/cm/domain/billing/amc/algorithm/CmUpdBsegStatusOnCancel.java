package com.norritec.cm.domain.billing.amc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.BillModeLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCancel.CustomerClassCancelBillAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_Id;

import java.util.List;

/**
 * Algorithm spot run when a bill is cancelled. The implementation copies the status of the bill's
 * frozen master segment onto the bill's FROZEN annual minimum charge records.
 */
public interface CmUpdBsegStatusOnCancel extends BusinessComponent, CustomerClassCancelBillAlgorithmSpot {
    /**
     * An access method for the displayCancelBillParameter.
     */
    
    public Bool getDisplayCancelBill();

    /**
     * Parameter value for: the bill being cancelled
     */
    public void setBill(Bill value);
    
    /**
     * Parameter value for: the bill mode
     */
    public void setBillMode(BillModeLookup value);
    
    /**
     * This is the initial invoke for processing on the Bill object. 
     * 
     */
    public void invoke();
      
    /**
     * This method to get the AMC Ids which need to be updated with current Bill Segment Status
     */
    public List<CmAnnualMinCharge_Id> getAnnualMinChargeIdList(Bill_Id bill_Id);
}
