/*
 * Stand-in for the host framework: BillSegmentReadData, a holder of values handed between the code and the
 * host (made by BillSegmentReadData.Factory.newInstance() or new BillSegmentReadData_Impl()); its DTO is
 * that of a bill segment read row (CI_BSEG_READ).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_DTO;

public interface BillSegmentReadData {

	public BillSegmentRegisterRead_DTO getBillSegmentReadDto();

	public void setBillSegmentReadDto(BillSegmentRegisterRead_DTO value);

	public static class Factory {

		public static BillSegmentReadData newInstance() {
			return new BillSegmentReadData_Impl();
		}
	}
}
