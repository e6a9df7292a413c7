/*
 * Collection of CmChkPradtRd rows owned by one Cmchkpradt, added from a DTO plus preChkRdId or as
 * entities, removed by entity or id.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;

public interface CmchkpradtCmChkPradtRds extends SimpleEntityList<CmChkPradtRd> {
	Cmchkpradt getOwner();

	CmChkPradtRd_DTO newChildDTO();
	
	public CmChkPradtRd add(CmChkPradtRd_DTO cDto, String preChkRdId);
	
	public boolean add(CmChkPradtRd cDto);

	public boolean remove(CmChkPradtRd itemToRemove);

	public boolean remove(CmChkPradtRd_Id childId);

}
