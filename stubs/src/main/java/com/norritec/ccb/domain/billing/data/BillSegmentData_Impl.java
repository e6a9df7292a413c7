/*
 * Stand-in for the host framework: the plain holder behind BillSegmentData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;

public class BillSegmentData_Impl implements BillSegmentData {

	private BillSegment billSegment;
	private BillSegment_DTO billSegmentDto;

	public BillSegment getBillSegment() {
		return billSegment;
	}

	public void setBillSegment(BillSegment value) {
		this.billSegment = value;
	}

	public BillSegment_DTO getBillSegmentDto() {
		return billSegmentDto;
	}

	public void setBillSegmentDto(BillSegment_DTO value) {
		this.billSegmentDto = value;
	}
}
