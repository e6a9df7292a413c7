/*
 * Stand-in for the host framework: RateApplicationProcessorData, a holder of values handed between the code and the
 * host (made by RateApplicationProcessorData.Factory.newInstance() or new RateApplicationProcessorData_Impl()).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import java.util.List;

public interface RateApplicationProcessorData {

	public ApplyRateData getApplyRateData();

	public void setApplyRateData(ApplyRateData value);

	public List<BillSegmentServiceQuantityData> getServiceQuantityDataList();

	public void setServiceQuantityDataList(List<BillSegmentServiceQuantityData> value);

	public List<BillSegmentCalculationHeaderData> getCalculationHeaderDataList();

	public void setCalculationHeaderDataList(List<BillSegmentCalculationHeaderData> value);

	public List<BillSegmentItemData> getItemDataList();

	public void setItemDataList(List<BillSegmentItemData> value);

	public List<BillSegmentReadData> getReadDataList();

	public void setReadDataList(List<BillSegmentReadData> value);

	public static class Factory {

		public static RateApplicationProcessorData newInstance() {
			return new RateApplicationProcessorData_Impl();
		}
	}
}
