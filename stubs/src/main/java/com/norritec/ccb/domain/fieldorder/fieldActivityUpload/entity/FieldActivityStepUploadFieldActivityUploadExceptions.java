/*
 * Stand-in for the host framework: the CI_FA_STGUP_EXC rows of a field activity step upload
 * (CI_FA_STP_STGUP) (its key in CI_FA_STGUP_EXC).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.SimpleEntityList;

public interface FieldActivityStepUploadFieldActivityUploadExceptions extends SimpleEntityList<FieldActivityUploadException> {

	public FieldActivityStepUpload getOwner();

	public FieldActivityUploadException_DTO newChildDTO();
}
