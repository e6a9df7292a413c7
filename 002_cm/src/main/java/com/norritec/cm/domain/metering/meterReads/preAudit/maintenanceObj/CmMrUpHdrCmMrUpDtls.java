package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

/**
 * Define an interface for collections to make it possible to make function callbacks between related collections. The
 * implementation of collections is generated. However, the interface could be implemented manually.
 */
public interface CmMrUpHdrCmMrUpDtls extends SimpleEntityList<CmMrUpDtl> {
    /**
     * The owner of this collection.
     */
    CmMrUpHdr getOwner();

    /**
     * Creates an empty detail DTO. add(childDTO, meterId) sets its id later.
     */
    CmMrUpDtl_DTO newChildDTO();

    /** Adds a child built from the DTO, keyed by this collection's owner and the given meter. */
    CmMrUpDtl add(CmMrUpDtl_DTO childDTO, Meter_Id meterId);

    boolean add(CmMrUpDtl child);

    boolean remove(CmMrUpDtl child);

    /**
     * Looks up the entity for the id, then removes it.
     */
    boolean remove(CmMrUpDtl_Id childId);
}
