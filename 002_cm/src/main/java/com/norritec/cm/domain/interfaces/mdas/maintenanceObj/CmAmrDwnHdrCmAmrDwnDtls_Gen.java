/*
 * Manages the set of CmAmrDwnDtl children owned by one CmAmrDwnHdr, on top of AbstractEntityList.
 * New children are created through the two-argument add, which builds each child's id from the
 * owner's id plus a service point id, so every child created here is keyed to this header. The
 * DTO-only add feeds into that method, and both id-based removes resolve the entity and hand it to
 * remove(CmAmrDwnDtl).
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

import java.util.Set;

public class CmAmrDwnHdrCmAmrDwnDtls_Gen extends AbstractEntityList<CmAmrDwnDtl>implements CmAmrDwnHdrCmAmrDwnDtls {
	public CmAmrDwnHdrCmAmrDwnDtls_Gen(BusinessEntity owner, Set<CmAmrDwnDtl> theSet) {
		super(owner, theSet);
	}
	
	public CmAmrDwnHdr getOwner() {
        return (CmAmrDwnHdr)getAbstractOwner();
    }
	
	/**
	 * Any id already on childDTO is overwritten, and a null servicePointId goes into the new id
	 * unchanged.
	 */
	public CmAmrDwnDtl add(CmAmrDwnDtl_DTO childDTO, ServicePoint_Id servicePointId) {
        CmAmrDwnDtl_Id childId = new CmAmrDwnDtl_Id(getOwner().getId(), servicePointId);
        childDTO.setId(childId);
        CmAmrDwnDtl child = childDTO.newEntity();
        add(child);
        return child;
    }
	
	public CmAmrDwnDtl add(DataTransferObject dto) {
        CmAmrDwnDtl_DTO childDTO = (CmAmrDwnDtl_DTO)dto;
        CmAmrDwnDtl_Id passedChildId = childDTO.getId();
        // Only the service point part of a passed id is kept; its header part is dropped in favour
        // of this list's owner.
        return add(childDTO, passedChildId == null ? null : passedChildId.getServicePointId());
    }
	
	public boolean add(CmAmrDwnDtl child) {
        return safeAdd(child);
    }

    public boolean remove(CmAmrDwnDtl child) {
        return safeRemove(child);
    }

    public boolean remove(CmAmrDwnDtl_Id childId) {
        return remove((CmAmrDwnDtl)childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((CmAmrDwnDtl)anId.getEntity());
    }
    
    public CmAmrDwnDtl_DTO newChildDTO() {
        return (CmAmrDwnDtl_DTO)SessionHolder.getSession().createDTO(CmAmrDwnDtl.class);
    }
}
