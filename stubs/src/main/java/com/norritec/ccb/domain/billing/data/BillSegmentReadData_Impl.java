/*
 * Stand-in for the host framework: the plain holder behind BillSegmentReadData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRead_DTO;

public class BillSegmentReadData_Impl implements BillSegmentReadData {

	private BillSegmentRead_DTO billSegmentReadDto;

	public BillSegmentRead_DTO getBillSegmentReadDto() {
		return billSegmentReadDto;
	}

	public void setBillSegmentReadDto(BillSegmentRead_DTO value) {
		this.billSegmentReadDto = value;
	}
}
