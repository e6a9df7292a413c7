package com.norritec.cm.domain.billing.amc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_Id;

import java.util.List;

/**
 * Algorithm spot run when a bill segment is frozen or cancelled. The implementation copies the
 * segment's id and status onto matching annual minimum charge records.
 */
public interface CmUpdAndPostDataOnFreezeCancel
        extends BusinessComponent, CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot {
    
    /**
     * Parameter value for: ACCOUNTING DATE CALCULATED
     */
    public void setAccountingDate(Date value);
    
    /**
     * <p>
     * Parameter value for: BILL SEGMENT OBJECT
     * <p>
     * Associated Spot Type objectReference: BSEG
     * <p>
     * Based On ALGORITHM SPOT: ALG-BSEG-FCT
     */
    public void setBillSegment(BillSegment value);
    
    /**
     * Reads the segment supplied through setBillSegment, so that setter has to be called first.
     */
    public void invoke();
    
    /**
     * This method returns AMC Ids.
     */
    public List<CmAnnualMinCharge_Id> getAnnualMinChargeIdList(BillSegment_Id bsegId, Bill_Id billId,
            ServiceAgreement_Id saId);
}
