package com.norritec.cm.domain.billing.amc.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_DTO;
import com.norritec.cm.domain.billing.amc.maintenanceObj.CmAnnualMinCharge_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Freeze/cancel spot. It stamps the segment's id and current status on each matching annual
 * minimum charge record, and posts a bill characteristic when the segment is frozen.
 */
public class CmUpdAndPostDataOnFreezeCancel_Impl extends CmUpdAndPostDataOnFreezeCancel_Gen
        implements
            CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot {
    private Logger logger = LoggerFactory.getLogger(CmUpdAndPostDataOnFreezeCancel_Impl.class);

    private BillSegment billSegment;

    public CmUpdAndPostDataOnFreezeCancel_Impl() {
        super();
    }

    /**
     * An access method for the accountingDateParameter.
     * <p>
     * Parameter value for: ACCOUNTING DATE CALCULATED
     */
    @Override
    public void setAccountingDate(Date arg0) {

    }

    /**
     * <p>
     * Parameter value for: BILL SEGMENT OBJECT
     * <p>
     * Associated Spot Type objectReference: BSEG
     * <p>
     * Based On ALGORITHM SPOT: ALG-BSEG-FCT
     */
    @Override
    public void setBillSegment(BillSegment paramBillSegment) {
        this.billSegment = paramBillSegment;
    }

    /**
     * This is the initial invoke for processing on the BillSegment object. This algorithm will updates the bill Segment status
     * in AMC table table and if bill Segment status is frozen it post's data to Entity Char
     */

    CmPostCaseCharToEntityCharBusinessComp_Impl   postDataToEntityChar;

    @Override
    public void invoke() {

        // The segment comes from setBillSegment; invoke keeps no other input.
        BillSegment_Id bsegId = this.billSegment.getId();

        //Initializing Variables
        ServiceAgreement_Id saId = null;
        postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
        Bill_Id billId = null;
        BillSegmentStatusLookup bsegStatusLookup = null;
        List<CmAnnualMinCharge_Id> amcList = null;
        CmAnnualMinCharge_Id cmAmcId = null;

        if (notNull(bsegId)) {
            saId = bsegId.getEntity().getDTO().getServiceAgreementId();
            billId = bsegId.getEntity().getBillId();
            bsegStatusLookup = bsegId.getEntity().getBillSegmentStatus();
        }

        amcList = getAnnualMinChargeIdList(bsegId, billId, saId);

        //Update the Amc table for each of the Amc Ids with new bill Segment Status
        if (notNull(amcList)) {

            CmAnnualMinCharge_DTO cmAmcDTO = null;
            //Fetching each of AMC Ids 
            Iterator<CmAnnualMinCharge_Id> amcListItr = amcList.iterator();

            while (amcListItr.hasNext()) {

                cmAmcId = amcListItr.next();
                // Changes to this DTO are persisted only by the setDTO call below.
                cmAmcDTO = cmAmcId.getEntity().getDTO();
                //Updating the current BSeg Status in to AMC table
                cmAmcDTO.setBillSegmentId(bsegId.getIdValue().trim());
                cmAmcDTO.setBillSegmentStatus(bsegStatusLookup);
                cmAmcId.getEntity().setDTO(cmAmcDTO);

                // A characteristic is posted only for a frozen segment. On cancel, only the
                // record's id and status change.
                if (bsegStatusLookup.isFrozen()) {

                    //Calling business component to post data to entity char
                    postDataToEntityChar.setBillChar(getAmcIdCharType(), billId.getEntity(),
                            cmAmcId.getIdValue().trim());

                }

                logger.info("Update Amc table with current bseg status on FreezeCancel.....");
            }

        } else {
            logger.info("No Record found in AMC table Whose Bill Segment Status is Freezable and Frozen against "
                    + "bsegStatus::FROZEN , saId::" + saId + " and billId::" + billId);
        }
    }

    /**
      * 
      * This method is to get the AMC ids based on the input params notNull.
      * Bill Segment Id , Bill id and Service Agreement Id
      */

    public List<CmAnnualMinCharge_Id> getAnnualMinChargeIdList(BillSegment_Id bsegId, Bill_Id billId,
            ServiceAgreement_Id saId) {
        List<CmAnnualMinCharge_Id> amcList = null;

//      Forming query to get AMC Ids
        StringBuilder queryStr = new StringBuilder();
        // Matches records still FREEZABLE or FROZEN for this service agreement and bill. Their
        // segment id must be this segment or a single blank, meaning not yet tied to any segment.
        queryStr.append(" from CmAnnualMinCharge cmAmc where ");
        queryStr.append("cmAmc.billSegmentStatus in(:bsegStatusFreezable, :bsegStatusFrozen) and ");
        queryStr.append("cmAmc.billSegmentId in(:bsegId,' ') and ");
        queryStr.append("cmAmc.serviceAgreementId=:saId and cmAmc.billId=:bill_Id");

        Query<CmAnnualMinCharge_Id> getAmcList = createQuery(queryStr.toString());
        getAmcList.bindLookup("bsegStatusFreezable", BillSegmentStatusLookup.constants.FREEZABLE);
        getAmcList.bindLookup("bsegStatusFrozen", BillSegmentStatusLookup.constants.FROZEN);
        getAmcList.bindId("bsegId", bsegId);
        getAmcList.bindId("bill_Id", billId);
        getAmcList.bindId("saId", saId);
        getAmcList.addResult("amcId", "cmAmc.id");

        // Returns null rather than an empty list when nothing matches, and invoke tests for null.
        if (getAmcList.listSize() > 0) {
            amcList = getAmcList.list();
        }

        return amcList;
    }

    /**
     * This method updates the AMC table Bill Segment Id and Bill Segment Status
     */
    private void updateAmcTableData(CmAnnualMinCharge_Id cmAmcId, BillSegment_Id bsegId,
            BillSegmentStatusLookup bsegStatusLookup) {

        //Updating the current BSeg Status in to AMC table
        CmAnnualMinCharge_DTO cmAmcDTO = cmAmcId.getEntity().getDTO();
        // Performs the same update as the loop in invoke.
        cmAmcDTO.setBillSegmentId(bsegId.getIdValue().trim());
        cmAmcDTO.setBillSegmentStatus(bsegStatusLookup);
        cmAmcId.getEntity().setDTO(cmAmcDTO);

    }

}
