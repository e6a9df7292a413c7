/*
 * Implements the header's detail list on top of AbstractEntityList. New children are created by
 * stamping a key on a detail DTO and turning it into an entity; adds and removes go through
 * safeAdd and safeRemove; removal by id first resolves the entity.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

import java.util.Set;

public class CmAmrUpHdrCmAmrUpDtls_Gen extends AbstractEntityList<CmAmrUpDtl>
  implements CmAmrUpHdrCmAmrUpDtls
{
  public CmAmrUpHdrCmAmrUpDtls_Gen(BusinessEntity abstractOwner, Set<CmAmrUpDtl> theSet)
  {
    super(abstractOwner, theSet);
  }

  public CmAmrUpHdr getOwner()
  {
    return (CmAmrUpHdr)getAbstractOwner();
  }

  public CmAmrUpDtl add(CmAmrUpDtl_DTO childDTO, ServicePoint_Id servicePointId, String amrReqId)
  {
    // The header part of the key always comes from this list's owner. A DTO whose id named another
    // header and was passed to add(DataTransferObject) is therefore re-keyed under this owner.
    CmAmrUpDtl_Id childId = new CmAmrUpDtl_Id(getOwner().getId(), servicePointId, amrReqId);

    // Overwrites any id already on the DTO before the entity is created from it.
    childDTO.setId(childId);
    CmAmrUpDtl child = childDTO.newEntity();
    add(child);
    // Returns the new child even when safeAdd reports false.
    return child;
  }

  public CmAmrUpDtl add(DataTransferObject dto)
  {
    // Any other DTO type fails here with a ClassCastException.
    CmAmrUpDtl_DTO childDTO = (CmAmrUpDtl_DTO)dto;
    CmAmrUpDtl_Id passedChildId = childDTO.getId();

    // Only the service point and request parts of an existing id are reused; with no id on the DTO
    // both are passed as null.
    return add(childDTO, 
      passedChildId == null ? null : passedChildId
      .getServicePointId(), 
      passedChildId == null ? null : passedChildId.getAmrReqId());
  }

  public boolean add(CmAmrUpDtl child)
  {
    return safeAdd(child);
  }

  public boolean remove(CmAmrUpDtl child)
  {
    return safeRemove(child);
  }

  public boolean remove(CmAmrUpDtl_Id childId)
  {
    // Resolves the id to its entity first, then removes it through the same path as removal by
    // entity.
    return remove((CmAmrUpDtl)childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((CmAmrUpDtl)anId.getEntity());
  }

  public CmAmrUpDtl_DTO newChildDTO() {
    // Needs a session bound to the current thread through SessionHolder.
    return (CmAmrUpDtl_DTO)SessionHolder.getSession().createDTO(CmAmrUpDtl.class);
  }
}
