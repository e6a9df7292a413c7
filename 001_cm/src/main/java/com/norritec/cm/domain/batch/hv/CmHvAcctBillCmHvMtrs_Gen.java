/*
 * Implements the meter-reading child list over a set held by the owning bill. Children are built
 * from DTOs whose id is completed from the owner's id, then added or removed through the base
 * list's safeAdd and safeRemove.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmHvAcctBillCmHvMtrs_Gen 
	extends AbstractEntityList<CmHvMtr> 
	implements CmHvAcctBillCmHvMtrs {

	public CmHvAcctBillCmHvMtrs_Gen(BusinessEntity owner, Set<CmHvMtr> theSet) {
		super(owner, theSet);
	}

	public CmHvAcctBill getOwner() {
		return (CmHvAcctBill)getAbstractOwner();
	}

	public  CmHvMtr add(CmHvMtr_DTO childDTO, String unitOfMeasure, String timeOfUse) {
		// The child key joins the owner's badge-number id with the given unit of measure and time
		// of use, and it replaces any id already on the DTO.
		CmHvMtr_Id childId = new CmHvMtr_Id(getOwner().getId(), unitOfMeasure, timeOfUse);
		childDTO.setId(childId);
		CmHvMtr child = childDTO.newEntity();
		add(child);
		return child;
	}
	
    public CmHvMtr add(DataTransferObject dto) {
		CmHvMtr_DTO childDTO = (CmHvMtr_DTO)dto;
		CmHvMtr_Id passedChildId = childDTO.getId();
    	// A DTO without an id passes null for both unit of measure and time of use.
    	return add(childDTO, passedChildId== null? null : passedChildId.getUnitOfMeasure(), passedChildId== null? null : passedChildId.getTimeOfUse());
    }
	
    public boolean add(CmHvMtr child) {
        return safeAdd(child);
    }

    public boolean remove(CmHvMtr child) {
        return safeRemove(child);
    }

    public boolean remove(CmHvMtr_Id childId) {
        return remove((CmHvMtr) childId.getEntity());
    }
    
    public boolean remove(EntityId anId) {
        return remove((CmHvMtr) anId.getEntity());
    }

    public CmHvMtr_DTO newChildDTO() {
		// A fresh child DTO is created by the current session for the CmHvMtr entity.
		return (CmHvMtr_DTO)SessionHolder.getSession().createDTO(CmHvMtr.class);
	}
}
