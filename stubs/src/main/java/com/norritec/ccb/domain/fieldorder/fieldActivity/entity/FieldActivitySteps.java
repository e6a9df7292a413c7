/*
 * Stand-in for the host framework: the CI_FA_STEP rows of a field activity (CI_FA) (its key in
 * CI_FA_STEP).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.api.SimpleEntityList;

public interface FieldActivitySteps extends SimpleEntityList<FieldActivityStep> {

	public FieldActivity getOwner();

	public FieldActivityStep_DTO newChildDTO();
}
