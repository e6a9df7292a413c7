/*
 * Stand-in for the host framework: the plain holder behind BillSegmentServiceQuantityData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;

public class BillSegmentServiceQuantityData_Impl implements BillSegmentServiceQuantityData {

	private BillSegmentServiceQuantity_DTO billSegmentServiceQuantityDto;

	public BillSegmentServiceQuantity_DTO getBillSegmentServiceQuantityDto() {
		return billSegmentServiceQuantityDto;
	}

	public void setBillSegmentServiceQuantityDto(BillSegmentServiceQuantity_DTO value) {
		this.billSegmentServiceQuantityDto = value;
	}
}
