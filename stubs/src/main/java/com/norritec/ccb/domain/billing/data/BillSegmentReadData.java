/*
 * Stand-in for the host framework: BillSegmentReadData, a holder of values handed between the code and the
 * host (made by BillSegmentReadData.Factory.newInstance() or new BillSegmentReadData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRead_DTO;

public interface BillSegmentReadData {

	public BillSegmentRead_DTO getBillSegmentReadDto();

	public void setBillSegmentReadDto(BillSegmentRead_DTO value);

	public static class Factory {

		public static BillSegmentReadData newInstance() {
			return new BillSegmentReadData_Impl();
		}
	}
}
