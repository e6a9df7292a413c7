/*
 * Stand-in for the host framework: the CI_FA_STP_STGUP rows of a field activity upload
 * (CI_FA_STAGE_UP) (its key in CI_FA_STP_STGUP).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.SimpleEntityList;

public interface FieldActivityUploadFieldActivityStepUploads extends SimpleEntityList<FieldActivityStepUpload> {

	public FieldActivityUpload getOwner();

	public FieldActivityStepUpload_DTO newChildDTO();
}
