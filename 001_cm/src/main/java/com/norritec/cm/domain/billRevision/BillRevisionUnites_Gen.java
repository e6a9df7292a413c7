/*
 * Keeps the units children owned by one bill revision in the set passed to the constructor. A
 * child DTO gets a composite id made from the owner's id and a register id, creates its entity,
 * and is added through safeAdd. Removing by child uses safeRemove directly; removing by typed id
 * or EntityId loads the entity first.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

import java.util.Set;

public class BillRevisionUnites_Gen extends AbstractEntityList<BillRevisionUnits> implements BillRevisionUnites
{

    public BillRevisionUnites_Gen (BusinessEntity owner, Set<BillRevisionUnits> theSet)
    {
        super (owner, theSet);
    }
    
    @Override
    public BillRevision getOwner ()
    {
        return (BillRevision) getAbstractOwner();
    }
    

    @Override
    public BillRevisionUnits add(BillRevisionUnits_DTO childDTO, Register_Id regId)
    {
        // The owner half of the key always comes from this list's owner, overwriting any id set on
        // the DTO.
        BillRevisionUnits_Id childId = new BillRevisionUnits_Id(getOwner().getId(), regId);
        childDTO.setId(childId);
        BillRevisionUnits child = (BillRevisionUnits)childDTO.newEntity();
        // The boolean from add is not checked, so the created entity is returned either way.
        add(child);
        return child;
    }

    @Override
    public BillRevisionUnits add(DataTransferObject dto)
    {
        BillRevisionUnits_DTO childDTO = (BillRevisionUnits_DTO) dto;
        BillRevisionUnits_Id passedChildId = (BillRevisionUnits_Id) childDTO.getId();
        // Reuses only the register part of an id already on the DTO; with no id the register id
        // passed on is null.
        return add(childDTO, (passedChildId == null ? null : passedChildId.getRegisterId()));
    }

    @Override
    public boolean add(BillRevisionUnits child)
    {
        return safeAdd(child);
    }
    
    @Override
    public boolean remove(BillRevisionUnits child)
    {
        return safeRemove(child);
    }
    

    @Override
    public boolean remove(BillRevisionUnits_Id passedId)
    {
        // Removal by id loads the entity first and then removes that object.
        return remove((BillRevisionUnits) passedId.getEntity());
    }
        
    
    public boolean remove(EntityId anId)
    {
        return remove((BillRevisionUnits) anId.getEntity());
    }

    @Override
    public BillRevisionUnits_DTO newChildDTO()
    {
        return (BillRevisionUnits_DTO) SessionHolder.getSession().createDTO(BillRevisionUnits.class);
    }

}
