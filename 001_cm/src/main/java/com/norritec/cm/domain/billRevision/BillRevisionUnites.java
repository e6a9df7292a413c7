package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

/**
 * The list of unit children owned by one bill revision. Each child is keyed by the owner plus a
 * register id.
 */
public interface BillRevisionUnites extends SimpleEntityList<BillRevisionUnits>
{
    BillRevision getOwner();
 
    //Method for getting an unattached child DTO.
    BillRevisionUnits_DTO newChildDTO();

    BillRevisionUnits add(BillRevisionUnits_DTO childDTO, Register_Id passedId1);

    

    boolean add(BillRevisionUnits child);
    boolean remove(BillRevisionUnits child);
    
    //Method for removing a child given its key.
    boolean remove(BillRevisionUnits_Id passedId1);


}
