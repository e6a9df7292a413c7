/*
 * Implements the child list over an owner and a set of entities handed to the base list. Adding by
 * DTO builds the child's key from the owner's id and the bill id, creates the entity and adds it
 * through safeAdd. Removal by key first resolves the key to an entity.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmBillRevBils_Gen extends AbstractEntityList<CmBillRevBills>
	implements
	CmBillRevBils {
    public CmBillRevBils_Gen(BusinessEntity owner,
	    Set<CmBillRevBills> theSet) {
	super(owner, theSet);
    }

    public CmBillRev getOwner() {
	return (CmBillRev) getAbstractOwner();
    }

    public CmBillRevBills add(CmBillRevBills_DTO childDTO,
	    String billId) {
	CmBillRevBills_Id childId = 
		new CmBillRevBills_Id(getOwner().getId(), billId);
	childDTO.setId(childId);

	CmBillRevBills child = childDTO.newEntity();

	add(child);

	return child;
    }

    public CmBillRevBills add(DataTransferObject dto) {
	CmBillRevBills_DTO childDTO = (CmBillRevBills_DTO) dto;
	CmBillRevBills_Id passedChildId = 
		childDTO.getId();
	// Only the bill id is kept from any key already on the DTO; the parent part is replaced by
	// this list's owner, and a DTO without a key passes null.
	return add(childDTO, 
		passedChildId == null ? null : passedChildId.getBillId());
    }

    public boolean add(CmBillRevBills child) {
	return safeAdd(child);
    }

    public boolean remove(CmBillRevBills child) {
	return safeRemove(child);
    }

    public boolean remove(CmBillRevBills_Id childId) {
	CmBillRevBills entity = 
		(CmBillRevBills) childId.getEntity();
	return remove(entity);
    }

    public boolean remove(EntityId anId) {
	CmBillRevBills entity = 
		(CmBillRevBills) anId.getEntity();
	return remove(entity);
    }

    public CmBillRevBills_DTO newChildDTO() {
	// The current session creates the DTO rather than this code calling its constructor.
	return (CmBillRevBills_DTO) SessionHolder.getSession().createDTO(
		CmBillRevBills.class);
    }
}
