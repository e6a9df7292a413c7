/*
 * Stand-in for the host framework: the values of a register reading of a field activity step
 * upload (CI_FA_STGUP_REG), kept by property name.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldActivityUploadRegisterRead_DTO extends AbstractDataTransferObject<FieldActivityUploadRegisterRead> {

	public FieldActivityUploadRegisterRead_Id getId() {
		return (FieldActivityUploadRegisterRead_Id) getAbstractId();
	}
}
