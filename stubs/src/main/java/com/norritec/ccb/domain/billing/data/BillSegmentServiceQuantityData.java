/*
 * Stand-in for the host framework: BillSegmentServiceQuantityData, a holder of values handed between the code and the
 * host (made by BillSegmentServiceQuantityData.Factory.newInstance() or new BillSegmentServiceQuantityData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;

public interface BillSegmentServiceQuantityData {

	public BillSegmentServiceQuantity_DTO getBillSegmentServiceQuantityDto();

	public void setBillSegmentServiceQuantityDto(BillSegmentServiceQuantity_DTO value);

	public static class Factory {

		public static BillSegmentServiceQuantityData newInstance() {
			return new BillSegmentServiceQuantityData_Impl();
		}
	}
}
