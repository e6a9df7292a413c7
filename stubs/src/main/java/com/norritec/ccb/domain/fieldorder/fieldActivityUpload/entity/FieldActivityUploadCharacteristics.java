/*
 * Stand-in for the host framework: the CI_FA_STGUP_CHAR rows of a field activity upload
 * (CI_FA_STAGE_UP) (its key in CI_FA_STGUP_CHAR).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.SimpleEntityList;

public interface FieldActivityUploadCharacteristics extends SimpleEntityList<FieldActivityUploadCharacteristic> {

	public FieldActivityUpload getOwner();

	public FieldActivityUploadCharacteristic_DTO newChildDTO();
}
