/*
 * Implements a header's detail collection over a set supplied with the owner. Adds from a DTO
 * build the child key from the owner's id and a meter id, create the entity and add it through
 * safeAdd. Removes by id look the entity up first and then go through safeRemove.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

import java.util.Set;

public class CmMrDwnHdrCmMrDwnDtls_Gen extends
		AbstractEntityList<CmMrDwnDtl>
		implements
			CmMrDwnHdrCmMrDwnDtls {

	public CmMrDwnHdrCmMrDwnDtls_Gen(BusinessEntity owner, Set<CmMrDwnDtl> theSet) {
		super(owner, theSet);
	}

	public CmMrDwnHdr getOwner() {
		return (CmMrDwnHdr) getAbstractOwner();
	}

	public CmMrDwnDtl add(CmMrDwnDtl_DTO childDTO, Meter_Id meterId) {
		// The header part of the key always comes from this list's owner; a null meterId is passed
		// into the key unchanged.
		CmMrDwnDtl_Id childId = new CmMrDwnDtl_Id(getOwner().getId(), meterId);
		childDTO.setId(childId);
		CmMrDwnDtl child = childDTO.newEntity();
		add(child);
		return child;
	}

	public CmMrDwnDtl add(DataTransferObject dto) {
		CmMrDwnDtl_DTO childDTO = (CmMrDwnDtl_DTO) dto;
		CmMrDwnDtl_Id passedChildId = childDTO.getId();
		// Keeps only the meter part of any id already set on the DTO and replaces its header part
		// with the owner's, so a row cannot be added under another header this way.
		return add(childDTO, passedChildId == null ? null : passedChildId.getMeterId());
	}

	public boolean add(CmMrDwnDtl child) {
		return safeAdd(child);
	}

	public boolean remove(CmMrDwnDtl child) {
		return safeRemove(child);
	}

	public boolean remove(CmMrDwnDtl_Id childId) {
		// Looks the entity up by id, then removes it through the same path as removing by entity.
		return remove((CmMrDwnDtl) childId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((CmMrDwnDtl) anId.getEntity());
	}

	public CmMrDwnDtl_DTO newChildDTO() {
		// Builds the DTO through the current session instead of a constructor.
		return (CmMrDwnDtl_DTO) (SessionHolder.getSession().createDTO(CmMrDwnDtl.class));
	}
}
