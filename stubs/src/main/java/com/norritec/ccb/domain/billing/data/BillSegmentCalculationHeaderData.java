/*
 * Stand-in for the host framework: BillSegmentCalculationHeaderData, a holder of values handed between the code and the
 * host (made by BillSegmentCalculationHeaderData.Factory.newInstance() or new BillSegmentCalculationHeaderData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_DTO;
import java.util.List;

public interface BillSegmentCalculationHeaderData {

	public BillSegmentCalculationHeader_DTO getBillSegmentCalculationHeaderDto();

	public void setBillSegmentCalculationHeaderDto(BillSegmentCalculationHeader_DTO value);

	public List<BillCalculationLineData> getBillCalculationLineData();

	public void setBillCalculationLineData(List<BillCalculationLineData> value);

	public static class Factory {

		public static BillSegmentCalculationHeaderData newInstance() {
			return new BillSegmentCalculationHeaderData_Impl();
		}
	}
}
