package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * <p>
 * Generator class for entity list extension type 'Bill Detail'.
 * </p>
 * 
 */
public class CmSbmHdrCmSbmBillDtls_Gen extends AbstractEntityList<CmSbmBillDtl>
		implements CmSbmHdrCmSbmBillDtls {

	/**
	 * Constructor which just passes all parameters to the superclass constructor.
	 */
	public CmSbmHdrCmSbmBillDtls_Gen(BusinessEntity owner, Set<CmSbmBillDtl> theSet) {
		super(owner, theSet);
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmBillDtl add(CmSbmBillDtl_DTO childDTO) {
		// The child key is built from the owning header's id alone, so any id already on the DTO
		// is replaced at the next step.
		CmSbmBillDtl_Id childId = new CmSbmBillDtl_Id(getOwner().getId());

		childDTO.setId(childId);

		CmSbmBillDtl child = childDTO.newEntity();

		// The result of safeAdd is ignored; the new child is returned even when the list did not
		// take it.
		this.add(child);

		return child;
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmBillDtl add(DataTransferObject dto) {
		// A DTO that is not a CmSbmBillDtl_DTO fails here with a ClassCastException.
		CmSbmBillDtl_DTO childDTO = (CmSbmBillDtl_DTO) dto;

		return this.add(childDTO);
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public boolean add(CmSbmBillDtl child) {
		return safeAdd(child);
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmBillDtl child) {
		return safeRemove(child);
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmBillDtl_Id childId) {
		// The id is resolved to its entity, and removal then goes through safeRemove.
		return remove((CmSbmBillDtl) childId.getEntity());
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(EntityId anId) {
		return remove((CmSbmBillDtl) anId.getEntity());
	}

	/**
	 * Overridden to simply call return the owning sub-entity.
	 */
	public CmSbmHdr getOwner() {
		return (CmSbmHdr) getAbstractOwner();
	}

	/**
	 * Overridden to provide strict typing for the data transfer object base class this list works with.
	 */
	public CmSbmBillDtl_DTO newChildDTO() {
		return (CmSbmBillDtl_DTO) SessionHolder.getSession().createDTO(CmSbmBillDtl.class);
	}
}
