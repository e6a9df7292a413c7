/*
 * Implements the typed binder detail list on top of AbstractEntityList, working over the raw set
 * handed in by the owning bill cycle. Untyped add and remove calls cast and route to the typed
 * overloads.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.support.context.SessionHolder;

public class BillCycleCmBinderDetails_Gen
	extends
	com.norritec.base.support.api.AbstractEntityList<com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail>
	implements
BillCycleCmBinderDetails {
public BillCycleCmBinderDetails_Gen(
		com.norritec.base.api.BusinessEntity owner,
		java.util.Set<CmBinderDetail> theSet) {
	super(owner, theSet);
}

public BillCycle getOwner() {
	return (BillCycle) this.getAbstractOwner();
}

/**
 * The child id is built from the owner's id and set on the DTO before newEntity, so the new entity
 * is created already keyed to this bill cycle; it is then added through safeAdd.
 */
public CmBinderDetail add(CmBinderDetail_DTO aDto) {
	CmBinderDetail_Id elemId = new CmBinderDetail_Id(this.getOwner().getId());
	aDto.setId(elemId);

	CmBinderDetail result = (CmBinderDetail) aDto.newEntity();
	this.add(result);
	return result;
}

@Override
public CmBinderDetail add(com.norritec.base.api.DataTransferObject arg) {
	return this.add((CmBinderDetail_DTO) arg);
}

public boolean add(CmBinderDetail element) {
	return this.safeAdd(element);
}

public boolean remove(CmBinderDetail element) {
	return this.safeRemove(element);
}

/**
 * Both id overloads resolve the entity through getEntity and then remove it via safeRemove.
 */
public boolean remove(CmBinderDetail_Id id) {
	return this.remove((CmBinderDetail) id.getEntity());
}

public boolean remove(com.norritec.base.api.datatypes.EntityId id) {
	return this.remove((CmBinderDetail) id.getEntity());
}

public CmBinderDetail_DTO newChildDTO() {
	return (CmBinderDetail_DTO) SessionHolder.getSession().createDTO(
			CmBinderDetail.class);
}

}
