/*
 * Keeps the meter read children owned by one bill revision in the set passed to the constructor. A
 * child is made from a DTO: the DTO's id is replaced with a composite key built from the owner's
 * id and a register id, the DTO creates the entity, and safeAdd stores it. Removing by typed id or
 * by any EntityId first loads the entity, then removes it through safeRemove.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

import java.util.Set;

public class BillRevisionMeterReads_Gen extends AbstractEntityList<BillRevisionMeterRead> implements BillRevisionMeterReads
{

    public BillRevisionMeterReads_Gen (BusinessEntity owner, Set<BillRevisionMeterRead> theSet)
    {
        super (owner, theSet);
    }
    
    @Override
    public BillRevision getOwner ()
    {
        return (BillRevision) getAbstractOwner();
    }
    

    @Override
    public BillRevisionMeterRead add(BillRevisionMeterRead_DTO childDTO, Register_Id regId)
    {
        // Only the register id is taken from the caller; the bill revision part always comes from
        // this list's owner and overwrites any id the DTO already had.
        BillRevisionMeterRead_Id childId = new BillRevisionMeterRead_Id(getOwner().getId(), regId);
        childDTO.setId(childId);
        BillRevisionMeterRead child = (BillRevisionMeterRead)childDTO.newEntity();
        // The result of add is not checked; the new entity is returned either way.
        add(child);
        return child;
    }

    @Override
    public BillRevisionMeterRead add(DataTransferObject dto)
    {
        BillRevisionMeterRead_DTO childDTO = (BillRevisionMeterRead_DTO) dto;
        BillRevisionMeterRead_Id passedChildId = (BillRevisionMeterRead_Id) childDTO.getId();
        // Keeps only the register part of an id already on the DTO; a DTO with no id passes a null
        // register id.
        return add(childDTO, (passedChildId == null ? null : passedChildId.getRegisterId()));
    }

    @Override
    public boolean add(BillRevisionMeterRead child)
    {
        return safeAdd(child);
    }
    
    @Override
    public boolean remove(BillRevisionMeterRead child)
    {
        return safeRemove(child);
    }
    

    @Override
    public boolean remove(BillRevisionMeterRead_Id passedId)
    {
        // Loads the entity through its id, then removes it as an object.
        return remove((BillRevisionMeterRead) passedId.getEntity());
    }
        
    
    public boolean remove(EntityId anId)
    {
        return remove((BillRevisionMeterRead) anId.getEntity());
    }

    @Override
    public BillRevisionMeterRead_DTO newChildDTO()
    {
        return (BillRevisionMeterRead_DTO) SessionHolder.getSession().createDTO(BillRevisionMeterRead.class);
    }

}
