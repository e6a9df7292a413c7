/*
 * Stand-in for the host framework: the plain holder behind FieldActivityData.
 */
package com.norritec.ccb.domain.fieldorder.data;

import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;

public class FieldActivityData_Impl implements FieldActivityData {

	private FieldActivity_DTO fieldActivity_DTO;

	public FieldActivity_DTO getFieldActivity_DTO() {
		return fieldActivity_DTO;
	}

	public void setFieldActivity_DTO(FieldActivity_DTO value) {
		this.fieldActivity_DTO = value;
	}
}
