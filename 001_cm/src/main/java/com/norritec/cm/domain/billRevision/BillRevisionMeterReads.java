package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

/**
 * The list of meter read children owned by one bill revision. Each child is keyed by the owner
 * plus a register id.
 */
public interface BillRevisionMeterReads extends SimpleEntityList<BillRevisionMeterRead>
{
    BillRevision getOwner();
 
    //Method for getting an unattached child DTO.
    BillRevisionMeterRead_DTO newChildDTO();

    BillRevisionMeterRead add(BillRevisionMeterRead_DTO childDTO, Register_Id passedId1);

    

    boolean add(BillRevisionMeterRead child);
    boolean remove(BillRevisionMeterRead child);
    
    //Method for removing a child given its key.
    boolean remove(BillRevisionMeterRead_Id passedId1);


}
