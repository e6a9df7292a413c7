/*
 * Stand-in for the host framework: FieldActivityCreatorData, a holder of values handed between the code and the
 * host (made by FieldActivityCreatorData.Factory.newInstance() or new FieldActivityCreatorData_Impl()).
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity;

import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;

public interface FieldActivityCreatorData {

	public FieldActivity_DTO getFaDTO();

	public void setFaDTO(FieldActivity_DTO value);

	public static class Factory {

		public static FieldActivityCreatorData newInstance() {
			return new FieldActivityCreatorData_Impl();
		}
	}
}
