/*
 * Implements the meter-read child list on top of the framework's abstract entity list, tied to one
 * owning bill revision. Adding from a DTO builds the child's composite id from the owner's id and
 * a register id, sets it on the DTO, creates the entity and then inserts it. Removal by id turns
 * the id into its entity first, so every removal ends in the same entity path.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public class CmBillRevMeterReads_Gen
extends com.norritec.base.support.api.AbstractEntityList<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead>
implements com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterReads {

	/**
	 * Constructs a {@link com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterReads_Gen} for the given owner and set.
	 */
	public CmBillRevMeterReads_Gen(com.norritec.base.api.BusinessEntity owner, java.util.Set<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead> theSet) {
		super(owner, theSet);
	}
	
    /**
     * Get the owning entity.
     */
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRev getOwner() {
        return (com.norritec.cm.domain.br.maintenanceObj.CmBillRev) getAbstractOwner();
    }
    
/**
 * The id is set on the DTO before newEntity is called, so the new entity carries the owner's key;
 * any id already on the DTO is overwritten.
 */
public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO childDTO, String registerId) {
	com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id childId = new com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id(getOwner().getId(),registerId);
	childDTO.setId(childId);
	com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead child = (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead) childDTO.newEntity();
	add(child);
	return child;
}

	@Override
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead add(com.norritec.base.api.DataTransferObject dto) {
		com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO childDTO = (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO)dto;
		com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id passedChildId = (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id) childDTO.getId();
		// Only the register id is kept from a passed id, and its bill revision part is replaced by
		// this list's owner; a DTO with no id passes a null register id.
		return add(childDTO, passedChildId == null ? null : passedChildId.getRegisterId());
	}
	
	public boolean add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead child) {
		return safeAdd(child);
	}

	public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead child) {
		return safeRemove(child);
	}

	public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id childId) {
		// Resolves the id to its entity and reuses the entity removal, so both routes end in
		// safeRemove.
		return remove((com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead) childId.getEntity());
	}

	public boolean remove(com.norritec.base.api.datatypes.EntityId anId) {
		return remove((com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead) anId.getEntity());
	}
	
    
    /**
     * Create a new data transfer object of the type of child in this list.
     */
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO newChildDTO() {
        return (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO)com.norritec.base.support.context.SessionHolder.getSession().createDTO(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead.class);
    }
}
