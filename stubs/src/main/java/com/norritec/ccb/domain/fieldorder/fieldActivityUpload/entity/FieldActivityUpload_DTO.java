/*
 * Stand-in for the host framework: the values of a field activity upload (CI_FA_STAGE_UP), kept by
 * property name.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.FieldActivityUploadStatusLookup;

public class FieldActivityUpload_DTO extends AbstractDataTransferObject<FieldActivityUpload> {

	public FieldActivityUpload_Id getId() {
		return (FieldActivityUpload_Id) getAbstractId();
	}

	public DateTime getWorkDateTime() {
		return (DateTime) get("workDateTime");
	}

	public void setWorkDateTime(DateTime value) {
		set("workDateTime", value);
	}

	public FieldActivityUploadStatusLookup getFieldActivityUploadStatus() {
		return (FieldActivityUploadStatusLookup) get("fieldActivityUploadStatus");
	}

	public void setFieldActivityUploadStatus(FieldActivityUploadStatusLookup value) {
		set("fieldActivityUploadStatus", value);
	}
}
