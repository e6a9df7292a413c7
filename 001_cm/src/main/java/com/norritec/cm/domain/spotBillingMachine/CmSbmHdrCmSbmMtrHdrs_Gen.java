package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * <p>
 * Generator class for entity list extension type 'Meter Header'.
 * </p>
 * 
 */
public class CmSbmHdrCmSbmMtrHdrs_Gen extends AbstractEntityList<CmSbmMtrHdr>
		implements CmSbmHdrCmSbmMtrHdrs {

	/**
	 * Constructor which just passes all parameters to the superclass constructor.
	 */
	public CmSbmHdrCmSbmMtrHdrs_Gen(BusinessEntity owner, Set<CmSbmMtrHdr> theSet) {
		super(owner, theSet);
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmMtrHdr add(CmSbmMtrHdr_DTO childDTO, String meterBadgeNumber,
			java.math.BigInteger sbmMrId) {
		// The key is the owning header's id plus the badge number and sbmMrId, so meter headers
		// under one header differ only by that pair. Any id already on the DTO is replaced at the
		// next step.
		CmSbmMtrHdr_Id childId = new CmSbmMtrHdr_Id(getOwner().getId(), meterBadgeNumber, sbmMrId);

		childDTO.setId(childId);

		CmSbmMtrHdr child = childDTO.newEntity();

		// The result of safeAdd is ignored; the child is returned even if the list did not take
		// it.
		this.add(child);

		return child;
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmMtrHdr add(DataTransferObject dto) {
		CmSbmMtrHdr_DTO childDTO = (CmSbmMtrHdr_DTO) dto;
		// A DTO without an id passes null for both badge number and sbmMrId, so the new key
		// carries nulls in those parts.
		CmSbmMtrHdr_Id passedChildId = childDTO.getId();

		return this.add(childDTO,
				(passedChildId == null) ? null : passedChildId.getMeterBadgeNumber(),
				(passedChildId == null) ? null : passedChildId.getSbmMrId());
	}

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public boolean add(CmSbmMtrHdr child) {
		return safeAdd(child);
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmMtrHdr child) {
		return safeRemove(child);
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmMtrHdr_Id childId) {
		return remove((CmSbmMtrHdr) childId.getEntity());
	}

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(EntityId anId) {
		return remove((CmSbmMtrHdr) anId.getEntity());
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
	public CmSbmMtrHdr_DTO newChildDTO() {
		return (CmSbmMtrHdr_DTO) SessionHolder.getSession().createDTO(CmSbmMtrHdr.class);
	}
}
