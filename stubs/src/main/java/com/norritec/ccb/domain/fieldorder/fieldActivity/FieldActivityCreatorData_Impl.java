/*
 * Stand-in for the host framework: the plain holder behind FieldActivityCreatorData.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity;

import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;

public class FieldActivityCreatorData_Impl implements FieldActivityCreatorData {

	private FieldActivity_DTO faDTO;

	public FieldActivity_DTO getFaDTO() {
		return faDTO;
	}

	public void setFaDTO(FieldActivity_DTO value) {
		this.faDTO = value;
	}
}
