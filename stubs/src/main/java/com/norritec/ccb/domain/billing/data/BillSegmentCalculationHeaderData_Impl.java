/*
 * Stand-in for the host framework: the plain holder behind BillSegmentCalculationHeaderData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_DTO;
import java.util.ArrayList;
import java.util.List;

public class BillSegmentCalculationHeaderData_Impl implements BillSegmentCalculationHeaderData {

	private BillSegmentCalculationHeader_DTO billSegmentCalculationHeaderDto;
	private List<BillCalculationLineData> billCalculationLineData = new ArrayList<BillCalculationLineData>();

	public BillSegmentCalculationHeader_DTO getBillSegmentCalculationHeaderDto() {
		return billSegmentCalculationHeaderDto;
	}

	public void setBillSegmentCalculationHeaderDto(BillSegmentCalculationHeader_DTO value) {
		this.billSegmentCalculationHeaderDto = value;
	}

	public List<BillCalculationLineData> getBillCalculationLineData() {
		return billCalculationLineData;
	}

	public void setBillCalculationLineData(List<BillCalculationLineData> value) {
		this.billCalculationLineData = value;
	}
}
