/*
 * Stand-in for the host framework: the plain holder behind BillSegmentReadData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_DTO;

public class BillSegmentReadData_Impl implements BillSegmentReadData {

	private BillSegmentRegisterRead_DTO billSegmentReadDto;

	public BillSegmentRegisterRead_DTO getBillSegmentReadDto() {
		return billSegmentReadDto;
	}

	public void setBillSegmentReadDto(BillSegmentRegisterRead_DTO value) {
		this.billSegmentReadDto = value;
	}
}
