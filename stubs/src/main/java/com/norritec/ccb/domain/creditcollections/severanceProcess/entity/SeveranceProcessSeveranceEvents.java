/*
 * Stand-in for the host framework: the CI_SEV_EVT rows of a severance process (CI_SEV_PROC) (its
 * key in CI_SEV_EVT).
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import com.norritec.base.api.SimpleEntityList;

public interface SeveranceProcessSeveranceEvents extends SimpleEntityList<SeveranceEvent> {

	public SeveranceProcess getOwner();

	public SeveranceEvent_DTO newChildDTO();
}
