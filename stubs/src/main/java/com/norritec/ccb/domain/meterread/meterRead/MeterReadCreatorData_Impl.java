/*
 * Stand-in for the host framework: the plain holder behind MeterReadCreatorData.
 */
package com.norritec.ccb.domain.meterread.meterRead;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource;
import java.util.ArrayList;
import java.util.List;

public class MeterReadCreatorData_Impl implements MeterReadCreatorData {

	private Bool canUseOnBill;
	private Bool isTrended;
	private MeterReadSource meterReadSource;
	private DateTime readDateTime;
	private List<MeterReadCreatorRegisterReadData> registerReadDataList = new ArrayList<MeterReadCreatorRegisterReadData>();
	private List<MeterReadCreatorRemarkData> remarkDataList = new ArrayList<MeterReadCreatorRemarkData>();

	public Bool getCanUseOnBill() {
		return canUseOnBill;
	}

	public void setCanUseOnBill(Bool value) {
		this.canUseOnBill = value;
	}

	public Bool getIsTrended() {
		return isTrended;
	}

	public void setIsTrended(Bool value) {
		this.isTrended = value;
	}

	public MeterReadSource getMeterReadSource() {
		return meterReadSource;
	}

	public void setMeterReadSource(MeterReadSource value) {
		this.meterReadSource = value;
	}

	public DateTime getReadDateTime() {
		return readDateTime;
	}

	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public List<MeterReadCreatorRegisterReadData> getRegisterReadDataList() {
		return registerReadDataList;
	}

	public void setRegisterReadDataList(List<MeterReadCreatorRegisterReadData> value) {
		this.registerReadDataList = value;
	}

	public List<MeterReadCreatorRemarkData> getRemarkDataList() {
		return remarkDataList;
	}

	public void setRemarkDataList(List<MeterReadCreatorRemarkData> value) {
		this.remarkDataList = value;
	}
}
