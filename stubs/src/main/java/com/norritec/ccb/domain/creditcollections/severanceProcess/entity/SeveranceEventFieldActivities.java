/*
 * Stand-in for the host framework: the CI_SEV_EVT_FA rows of a severance event (CI_SEV_EVT) (its
 * key in CI_SEV_EVT_FA).
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import com.norritec.base.api.SimpleEntityList;

public interface SeveranceEventFieldActivities extends SimpleEntityList<SeveranceEventFieldActivity> {

	public SeveranceEvent getOwner();

	public SeveranceEventFieldActivity_DTO newChildDTO();
}
