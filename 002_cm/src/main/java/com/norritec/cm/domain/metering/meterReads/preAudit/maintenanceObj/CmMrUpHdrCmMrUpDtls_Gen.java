/*
 * Implements the header's collection of detail rows. Each child added from a DTO gets a key built
 * from the owning header's id and a meter id, and is then created from the DTO and inserted.
 * Removal by entity or by id resolves to the entity and goes through safeRemove.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

import java.util.Set;

public class CmMrUpHdrCmMrUpDtls_Gen extends AbstractEntityList<CmMrUpDtl> implements CmMrUpHdrCmMrUpDtls {
    public CmMrUpHdrCmMrUpDtls_Gen(BusinessEntity owner, Set<CmMrUpDtl> theSet) {
        super(owner, theSet);
    }

    public CmMrUpHdr getOwner() {
        return (CmMrUpHdr) getAbstractOwner();
    }

    public CmMrUpDtl add(CmMrUpDtl_DTO childDTO, Meter_Id meterId) {
        // Overwrites any id already on the DTO. For example, a DTO keyed to a different upload
        // still ends up under this owner's header.
        CmMrUpDtl_Id childId = new CmMrUpDtl_Id(getOwner().getId(), meterId);
        childDTO.setId(childId);
        CmMrUpDtl child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public CmMrUpDtl add(DataTransferObject dto) {
        CmMrUpDtl_DTO childDTO = (CmMrUpDtl_DTO) dto;
        CmMrUpDtl_Id passedChildId = (CmMrUpDtl_Id) childDTO.getId();
        // Keeps only the meter part of the DTO's id; the upload part always comes from the owner.
        // With no id, the meter id passed on is null.
        return add(childDTO, (passedChildId == null) ? null : passedChildId.getMeterId());
    }

    public boolean add(CmMrUpDtl child) {
        return safeAdd(child);
    }

    public boolean remove(CmMrUpDtl child) {
        return safeRemove(child);
    }

    public boolean remove(CmMrUpDtl_Id childId) {
        // Resolves the id to its entity first, so removal always goes through the entity overload
        // and safeRemove.
        return remove((CmMrUpDtl) childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((CmMrUpDtl) anId.getEntity());
    }

    public CmMrUpDtl_DTO newChildDTO() {
        // Creates the DTO through the current thread's session, so a session must be active.
        return (CmMrUpDtl_DTO) SessionHolder.getSession().createDTO(CmMrUpDtl.class);
    }
}
