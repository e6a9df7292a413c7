package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * <p>
 * Generator class for entity list extension type 'Payment Detail'.
 * </p>
 * 
 */
public class CmSbmHdrCmSbmPayDtls_Gen extends AbstractEntityList<CmSbmPayDtl>
		implements CmSbmHdrCmSbmPayDtls {

	/**
	 * Constructor which just passes all parameters to the superclass constructor.
	 */
	public CmSbmHdrCmSbmPayDtls_Gen(BusinessEntity owner, Set<CmSbmPayDtl> theSet) {
		super(owner, theSet);
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmPayDtl add(CmSbmPayDtl_DTO childDTO) {
		// The child key is built from the owning header's id alone, so any id already on the DTO
		// is replaced at the next step.
		CmSbmPayDtl_Id childId = new CmSbmPayDtl_Id(getOwner().getId());

		childDTO.setId(childId);

		CmSbmPayDtl child = childDTO.newEntity();

		// The result of safeAdd is ignored; the new child is returned even when the list did not
		// take it.
		this.add(child);

		return child;
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmPayDtl add(DataTransferObject dto) {
		// A DTO that is not a CmSbmPayDtl_DTO fails here with a ClassCastException.
		CmSbmPayDtl_DTO childDTO = (CmSbmPayDtl_DTO) dto;

		return this.add(childDTO);
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public boolean add(CmSbmPayDtl child) {
		return safeAdd(child);
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmPayDtl child) {
		return safeRemove(child);
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmPayDtl_Id childId) {
		// The id is resolved to its entity, and removal then goes through safeRemove.
		return remove((CmSbmPayDtl) childId.getEntity());
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(EntityId anId) {
		return remove((CmSbmPayDtl) anId.getEntity());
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
	public CmSbmPayDtl_DTO newChildDTO() {
		return (CmSbmPayDtl_DTO) SessionHolder.getSession().createDTO(CmSbmPayDtl.class);
	}
}
