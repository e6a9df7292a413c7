/*
 * Stand-in for the host framework: FieldActivityData, a holder of values handed between the code and the
 * host (made by FieldActivityData.Factory.newInstance() or new FieldActivityData_Impl()).
 */
package com.norritec.ccb.domain.fieldorder.data;

import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;

public interface FieldActivityData {

	public FieldActivity_DTO getFieldActivity_DTO();

	public void setFieldActivity_DTO(FieldActivity_DTO value);

	public static class Factory {

		public static FieldActivityData newInstance() {
			return new FieldActivityData_Impl();
		}
	}
}
