/*
 * Backs a header's list of detail rows, holding them in the set passed at construction with the
 * header as owner. Adding from a DTO builds the child id from the owner's id plus a sequence
 * number before the entity is created, so each detail added this way carries its parent's key.
 * Removing by id resolves the entity first.
 */
package com.norritec.cm.domain.spotBillingMachine;

public class CmSbmMtrHdrCmSbmMtrDtls_Gen extends
		com.norritec.base.support.api.AbstractEntityList<CmSbmMtrDtl> implements
		CmSbmMtrHdrCmSbmMtrDtls {

	public CmSbmMtrHdrCmSbmMtrDtls_Gen(
			com.norritec.base.api.BusinessEntity abstractOwner,
			java.util.Set<CmSbmMtrDtl> theSet) {
		super(abstractOwner, theSet);
	}

	public CmSbmMtrHdr getOwner() {
		return (CmSbmMtrHdr)getAbstractOwner();
	}
	
	/**
	 * @param child
	 * @param seqNo
	 */
	@Override
	public CmSbmMtrDtl add(CmSbmMtrDtl_DTO child, java.math.BigInteger seqNo) {
		// Any id already on the DTO is replaced; only the sequence number comes from the caller,
		// and a null seqNo goes into the id unchanged.
		CmSbmMtrDtl_Id childId = new CmSbmMtrDtl_Id(getOwner().getId(), seqNo);
		child.setId(childId);
		CmSbmMtrDtl newChild = child.newEntity();
		this.add(newChild);
		return newChild;
	}
	
	/**
	 * @param child
	 */
	@Override
	public CmSbmMtrDtl add(com.norritec.base.api.DataTransferObject child) {
		// The cast throws ClassCastException for any other DTO type; seqNo is taken from the DTO's
		// own id, or is null when it has none, and the overload above then rebuilds the owner
		// part.
		CmSbmMtrDtl_DTO dto = (CmSbmMtrDtl_DTO)child;
		CmSbmMtrDtl_Id passedChildId = dto.getId();
		java.math.BigInteger seqNo =
			passedChildId == null ? null : passedChildId.getSeqNo();
		return this.add(dto, seqNo);
	}
	
	/**
	 * @param child
	 */
	@Override
	public boolean add(CmSbmMtrDtl child) {
		return safeAdd(child);
	};
	
	/**
	 * @param child
	 */
	@Override
	public boolean remove(CmSbmMtrDtl child) {
		return safeRemove(child);
	};
	
	/**
	 * @param childId
	 */
	@Override
	public boolean remove(CmSbmMtrDtl_Id childId) {
		// getEntity resolves the id to its entity, which is then removed through safeRemove.
		return remove((CmSbmMtrDtl)childId.getEntity());
	};
	
	/**
	 * @param anId
	 */
	public boolean remove(com.norritec.base.api.datatypes.EntityId anId) {
		return remove((CmSbmMtrDtl)anId.getEntity());
	};
	@Override
	public CmSbmMtrDtl_DTO newChildDTO() {
		// Needs a current session from SessionHolder; the created object is cast to the detail DTO
		// type.
		return (CmSbmMtrDtl_DTO)com.norritec.base.support.context.SessionHolder.getSession().createDTO(CmSbmMtrDtl.class);
	};
}
