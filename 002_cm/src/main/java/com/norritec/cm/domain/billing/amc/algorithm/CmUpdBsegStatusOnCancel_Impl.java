package com.norritec.cm.domain.billing.amc.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.BillModeLookup;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCancel.CustomerClassCancelBillAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_DTO;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Cancel-bill spot that refreshes the bill segment status held on annual minimum charge records.
 * Unlike the freeze/cancel spot, it leaves their segment id unchanged.
 */
public class CmUpdBsegStatusOnCancel_Impl extends CmUpdBsegStatusOnCancel_Gen
        implements CustomerClassCancelBillAlgorithmSpot {

    private Logger logger = LoggerFactory.getLogger(CmUpdBsegStatusOnCancel_Impl.class);
    /**
     * Set by setBill; invoke reads only this field.
     */
    Bill           bill   = null;

    /**
     * <p>
     * An access method for the displayCancelBillParameter.
     */
    @Override
    public Bool getDisplayCancelBill() {
        return null;
    }

    @Override
    public void setBill(Bill paramBill) {
        this.bill = paramBill;
    }

    @Override
    public void setBillMode(BillModeLookup paramBillModeLookup) {

    }

    /**
     * This is the initial invoke for processing on the Bill object. 
     * 
     */
    @Override
    public void invoke() {

        List<CmAnnualMinCharge_Id> amcList = null;
        BillSegment_Id billSegment_Id = null;
        CmAnnualMinCharge_Id cmAmcId = null;

        // Records are updated only when a frozen master segment exists. Otherwise invoke does
        // nothing and logs nothing.
        billSegment_Id = getMasterBsegId(this.bill.getId());

        if (notNull(billSegment_Id)) {
            amcList = getAnnualMinChargeIdList(this.bill.getId());

            //Update the Amc table for each of the Amc Ids with new bill Segment Status
            if (notNull(amcList)) {
        
                CmAnnualMinCharge_DTO cmAmcDTO = null;
                //Fetching each of AMC Ids 
                Iterator<CmAnnualMinCharge_Id> amcListItr = amcList.iterator();
                // Every record gets the status of that one master segment, whatever segment id the
                // record holds.
                while (amcListItr.hasNext()) {
                    cmAmcId = amcListItr.next();
                    cmAmcDTO = cmAmcId.getEntity().getDTO();
                    cmAmcDTO.setBillSegmentStatus(billSegment_Id.getEntity().getBillSegmentStatus());
                    cmAmcId.getEntity().setDTO(cmAmcDTO);
                    logger.info("Update Amc table with current bseg status on Cancellation.....");
        
                } //End of while loop(to iterator amcList)
        
            } else {
                logger.info("No Record found in AMC table against bsegStatus::FROZEN and billId::" + this.bill.getId());
            } //End of If loop to verify amcList with notNull condition
        }

        
    }

    /**
     * This private method is to get  Master Bill Segment Id Whose Status is Frozen against current bill
     */

    private BillSegment_Id getMasterBsegId(Bill_Id bill_Id) {

        BillSegment_Id billSegment_Id = null;

        //Forming query to get the master Bill Segment Id (master bill segment is blank)
        StringBuilder queryStr = new StringBuilder();
        // A master segment is one whose masterBillSegmentId is a single blank. Only FROZEN
        // segments of this bill qualify.
        queryStr.append(" from BillSegment bseg where bseg.billSegmentStatus=:bsegStatus ");
        queryStr.append(" and bseg.masterBillSegmentId =' ' and bseg.billId=:bill_Id ");
        Query bsegQuery = createQuery(queryStr.toString());
        bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
        bsegQuery.bindId("bill_Id", bill_Id);
        bsegQuery.addResult("bsegId", "bseg.id");

        if (bsegQuery.listSize() > 0) {
            // If several segments match, only the first row is used. The query sets no order.
            billSegment_Id = (BillSegment_Id) bsegQuery.firstRow();
        }

        return billSegment_Id;

    }

    /**
     * This public method is to get the AMC Ids which need to be updated with current Bill Segment Status
     */
    @Override
    public List<CmAnnualMinCharge_Id> getAnnualMinChargeIdList(Bill_Id bill_Id) {
        List<CmAnnualMinCharge_Id> amcList = null;

//      Forming query to get AMC Ids
        StringBuilder queryStr = new StringBuilder();
        // Selects every FROZEN record of the bill, with no filter on service agreement or segment
        // id.
        queryStr.append(" from CmAnnualMinCharge cmAmc where  cmAmc.billSegmentStatus=:bsegStatus and cmAmc.billId=:bill_Id ");

        Query<CmAnnualMinCharge_Id> getAmcList = createQuery(queryStr.toString());
        getAmcList.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
        getAmcList.bindId("bill_Id", bill_Id);
        getAmcList.addResult("amcId", "cmAmc.id");

        // Returns null rather than an empty list when nothing matches, and invoke tests for null.
        if (getAmcList.listSize() > 0) {
            amcList = getAmcList.list();
        }

        return amcList;
    }

}
