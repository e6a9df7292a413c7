/*
 * Typed list of EstStageDetail children owned by one EstStageUp. New children get an id built from
 * the owner's id and a line sequence. Additions and removals go through the base list's safeAdd
 * and safeRemove.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EstStageUpEstStageDetails_Gen extends AbstractEntityList<EstStageDetail>
		implements EstStageUpEstStageDetails {

	public EstStageUpEstStageDetails_Gen(BusinessEntity owner, Set<EstStageDetail> theSet) {
		super(owner, theSet);
	}

	public EstStageUp getOwner() {
		return (EstStageUp) this.getAbstractOwner();
	}

	public EstStageDetail add(EstStageDetail_DTO childDTO, BigInteger anId) {
		// The owner's id is read at call time and overwrites any id already on the DTO.
		EstStageDetail_Id childId = new EstStageDetail_Id(this.getOwner().getId(), anId);
		childDTO.setId(childId);
		EstStageDetail child = childDTO.newEntity();
		this.add(child);
		return child;
	}

	@Override
	public EstStageDetail add(DataTransferObject dto) {
		EstStageDetail_DTO childDTO = (EstStageDetail_DTO) dto;
		EstStageDetail_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null line sequence into the two-argument add.
		return this.add(childDTO, passedChildId == null ? null : passedChildId.getLineSequence());
	}

	public boolean add(EstStageDetail child) {
		return safeAdd(child);
	}

	public boolean remove(EstStageDetail child) {
		return safeRemove(child);
	}

	public boolean remove(EstStageDetail_Id anId) {
		// Both id overloads resolve the id to its entity first, then remove that entity.
		return remove((EstStageDetail) anId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((EstStageDetail) anId.getEntity());
	}

	public EstStageDetail_DTO newChildDTO() {
		return (EstStageDetail_DTO) SessionHolder.getSession().createDTO(EstStageDetail.class);
	}
}
