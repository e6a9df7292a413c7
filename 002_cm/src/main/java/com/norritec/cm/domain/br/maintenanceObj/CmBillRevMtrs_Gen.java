/*
 * Holds the meter children of one bill revision as a list whose owner is that revision. A new
 * child is built from a DTO plus a meter id: the key is formed from the owner's id and the meter,
 * set on the DTO, turned into an entity and added. Removal by key first resolves the key to its
 * entity, then goes through the same path as removal by entity.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

    public  class CmBillRevMtrs_Gen   extends com.norritec.base.support.api.AbstractEntityList  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr  >   implements  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtrs  {

    public CmBillRevMtrs_Gen(com.norritec.base.api.BusinessEntity owner, Set  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr  >  theSet) {
        super(owner, theSet);
    }

    @Override
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRev getOwner() {
        return (com.norritec.cm.domain.br.maintenanceObj.CmBillRev) getAbstractOwner();
    }
    
     public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO childDTO, String meter) {
        //build id
        com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id childId = new com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id(getOwner().getId(), meter);
        
        // Any key the DTO already carried is replaced by this owner-based key.
        childDTO.setId(childId);
        com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr child = childDTO.newEntity();
        add(child);
        
        // The child is returned even if safeAdd reports false.
        return child;
    }
    
	
	@Override
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr add(com.norritec.base.api.DataTransferObject dto) {
		
		com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO childDTO = (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO) dto;
		
		com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id passedChildId = childDTO.getId();
		// Reuses only the meter from the DTO's own key and ignores its revision part; with no key
		// the meter is null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getMeter());
	}
    
    
    
    @Override
    public boolean add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr child) {
        return safeAdd(child);
    }
    
    @Override
    public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr child) {
        return safeRemove(child);
    }
    
    @Override
    public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id childId) {
	   // Resolves the key to its entity, then removes it through safeRemove like any other child.
	   return remove((com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr) childId.getEntity());
    }
    
    public boolean remove(EntityId anId) {
        return remove((com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr) anId.getEntity());
    }
    
     public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO newChildDTO(){
        // The session builds the DTO from the entity interface, keyed by CmBillRevMtr.class.
        return (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO) SessionHolder.getSession().createDTO(CmBillRevMtr.class);
    }
    
}
