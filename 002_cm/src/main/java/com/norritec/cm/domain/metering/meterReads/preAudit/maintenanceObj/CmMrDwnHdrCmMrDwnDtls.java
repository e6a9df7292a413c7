/*
 * Declares a header's collection of detail rows, with typed add and remove by entity or id, a
 * factory for a blank child DTO, and an add that builds the child's key from a meter id.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

public interface CmMrDwnHdrCmMrDwnDtls extends SimpleEntityList<com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnDtl> {

	public CmMrDwnHdr getOwner();

	public CmMrDwnDtl_DTO newChildDTO();

	public CmMrDwnDtl add(CmMrDwnDtl_DTO dto, Meter_Id meterId);

	public boolean add(CmMrDwnDtl child);

	public boolean remove(CmMrDwnDtl child);

	public boolean remove(CmMrDwnDtl_Id childId);
}
