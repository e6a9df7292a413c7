/*
 * DTO for CmSbmDwnLog whose id and newEntity casts narrow the framework's generic results to the
 * CmSbmDwnLog types.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmSbmDwnLog_DTO extends
		AbstractDataTransferObject<CmSbmDwnLog> {
	public String entityName() {
		return "cmSbmDwnLog";
	}

	public CmSbmDwnLog_Id getId() {
		return (CmSbmDwnLog_Id) getAbstractId();
	}

	public CmSbmDwnLog newEntity() {
		return (CmSbmDwnLog) abstractNewEntity();
	}
}
