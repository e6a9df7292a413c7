/*
 * Stand-in for the host framework: the CI_FA_FA_REM rows of a field activity (CI_FA) (its key in
 * CI_FA_FA_REM).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.api.SimpleEntityList;

public interface FieldActivityRemarks extends SimpleEntityList<FieldActivityRemark> {

	public FieldActivity getOwner();

	public FieldActivityRemark_DTO newChildDTO();
}
