/*
 * Stand-in for the host framework: BillSegmentData, a holder of values handed between the code and the
 * host (made by BillSegmentData.Factory.newInstance() or new BillSegmentData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;

public interface BillSegmentData {

	public BillSegment getBillSegment();

	public void setBillSegment(BillSegment value);

	public BillSegment_DTO getBillSegmentDto();

	public void setBillSegmentDto(BillSegment_DTO value);

	public static class Factory {

		public static BillSegmentData newInstance() {
			return new BillSegmentData_Impl();
		}
	}
}
