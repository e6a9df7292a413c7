/*
 * Stand-in for the host framework: MeterReadCreatorData, a holder of values handed between the code and the
 * host (made by MeterReadCreatorData.Factory.newInstance() or new MeterReadCreatorData_Impl()).
 */
package com.norritec.ccb.domain.meterread.meterRead;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource;
import java.util.List;

public interface MeterReadCreatorData {

	public Bool getCanUseOnBill();

	public void setCanUseOnBill(Bool value);

	public Bool getIsTrended();

	public void setIsTrended(Bool value);

	public MeterReadSource getMeterReadSource();

	public void setMeterReadSource(MeterReadSource value);

	public DateTime getReadDateTime();

	public void setReadDateTime(DateTime value);

	public List<MeterReadCreatorRegisterReadData> getRegisterReadDataList();

	public void setRegisterReadDataList(List<MeterReadCreatorRegisterReadData> value);

	public List<MeterReadCreatorRemarkData> getRemarkDataList();

	public void setRemarkDataList(List<MeterReadCreatorRemarkData> value);

	public static class Factory {

		public static MeterReadCreatorData newInstance() {
			return new MeterReadCreatorData_Impl();
		}
	}
}
