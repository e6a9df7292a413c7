/*
 * Stand-in for the host framework: the values of a field activity upload exception
 * (CI_FA_STGUP_EXC), kept by property name.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldActivityUploadException_DTO extends AbstractDataTransferObject<FieldActivityUploadException> {

	public FieldActivityUploadException_Id getId() {
		return (FieldActivityUploadException_Id) getAbstractId();
	}

	public String getExpandedMessage() {
		return (String) get("expandedMessage");
	}

	public void setExpandedMessage(String value) {
		set("expandedMessage", value);
	}
}
