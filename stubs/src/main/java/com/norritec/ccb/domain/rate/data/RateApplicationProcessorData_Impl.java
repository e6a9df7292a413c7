/*
 * Stand-in for the host framework: the plain holder behind RateApplicationProcessorData.
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import java.util.ArrayList;
import java.util.List;

public class RateApplicationProcessorData_Impl implements RateApplicationProcessorData {

	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> serviceQuantityDataList = new ArrayList<BillSegmentServiceQuantityData>();
	private List<BillSegmentCalculationHeaderData> calculationHeaderDataList = new ArrayList<BillSegmentCalculationHeaderData>();
	private List<BillSegmentItemData> itemDataList = new ArrayList<BillSegmentItemData>();
	private List<BillSegmentReadData> readDataList = new ArrayList<BillSegmentReadData>();

	public ApplyRateData getApplyRateData() {
		return applyRateData;
	}

	public void setApplyRateData(ApplyRateData value) {
		this.applyRateData = value;
	}

	public List<BillSegmentServiceQuantityData> getServiceQuantityDataList() {
		return serviceQuantityDataList;
	}

	public void setServiceQuantityDataList(List<BillSegmentServiceQuantityData> value) {
		this.serviceQuantityDataList = value;
	}

	public List<BillSegmentCalculationHeaderData> getCalculationHeaderDataList() {
		return calculationHeaderDataList;
	}

	public void setCalculationHeaderDataList(List<BillSegmentCalculationHeaderData> value) {
		this.calculationHeaderDataList = value;
	}

	public List<BillSegmentItemData> getItemDataList() {
		return itemDataList;
	}

	public void setItemDataList(List<BillSegmentItemData> value) {
		this.itemDataList = value;
	}

	public List<BillSegmentReadData> getReadDataList() {
		return readDataList;
	}

	public void setReadDataList(List<BillSegmentReadData> value) {
		this.readDataList = value;
	}
}
