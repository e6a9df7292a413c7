/*
 * Implements the child-row list on AbstractEntityList. DTO-based adds build the child key from the
 * owner's id, create the entity and route it through safeAdd, and every removal ends in
 * safeRemove.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmchkpradtCmChkPradtRds_Gen extends AbstractEntityList<CmChkPradtRd>
		implements CmchkpradtCmChkPradtRds {
	public CmchkpradtCmChkPradtRds_Gen(BusinessEntity owner, Set<CmChkPradtRd> theSet) {
		super(owner, theSet);
	}

	public Cmchkpradt getOwner() {
		return ((Cmchkpradt) getAbstractOwner());
	}
	
	public CmChkPradtRd add(CmChkPradtRd_DTO childDTO, String preChkRdId) {

		// Overwrites any id already on childDTO, so the child always gets the owner's id plus
		// preChkRdId; setId must come before newEntity.
		CmChkPradtRd_Id childId = new CmChkPradtRd_Id(getOwner().getId(), preChkRdId);

		childDTO.setId(childId);
		CmChkPradtRd child = childDTO.newEntity();
		add(child);
		return child;
	}
	
	@Override
	public CmChkPradtRd add(DataTransferObject dto) {
		// Throws ClassCastException for any other DTO type. Only the preChkRdId of a passed id is
		// kept: a DTO keyed R1 under another owner is re-keyed under this owner as R1, and a DTO
		// with no id passes null.
		CmChkPradtRd_DTO childDTO = (CmChkPradtRd_DTO) dto;

		CmChkPradtRd_Id passedChildId = (CmChkPradtRd_Id) childDTO.getId();
		return add(childDTO,
				passedChildId == null ? null : passedChildId.getPreChkRdId());
	}
	
	@Override
	public boolean add(CmChkPradtRd child) {
		return safeAdd(child);
	}
	
	@Override
	public boolean remove(CmChkPradtRd child) {
		return safeRemove(child);
	}
	
	@Override
	public boolean remove(CmChkPradtRd_Id childId) {
		return remove((CmChkPradtRd) childId.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		return remove((CmChkPradtRd) anId.getEntity());
	}

	public CmChkPradtRd_DTO newChildDTO() {
		// Requires a current session in SessionHolder.
		return (CmChkPradtRd_DTO) SessionHolder.getSession().createDTO(CmChkPradtRd.class);
	}
}
