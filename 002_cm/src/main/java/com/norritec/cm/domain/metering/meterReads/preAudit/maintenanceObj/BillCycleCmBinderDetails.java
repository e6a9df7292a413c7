/*
 * Typed list of CmBinderDetail children owned by a BillCycle; add accepts a DTO and returns the
 * new entity, or accepts an existing entity and returns a boolean.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

public interface BillCycleCmBinderDetails
		extends
		com.norritec.base.api.SimpleEntityList<com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail> {
	public BillCycle getOwner();

	public CmBinderDetail_DTO newChildDTO();


	public CmBinderDetail add(CmBinderDetail_DTO dto);

	public boolean add(CmBinderDetail element);

	public boolean remove(CmBinderDetail element);

	public boolean remove(CmBinderDetail_Id id);
}
