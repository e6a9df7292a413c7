/*
 * Stand-in for the host framework: MeterReadCreatorRemarkData, a holder of values handed between the code and the
 * host (made by MeterReadCreatorRemarkData.Factory.newInstance() or new MeterReadCreatorRemarkData_Impl()).
 */
package com.norritec.ccb.domain.meterread.meterRead;

import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_DTO;

public interface MeterReadCreatorRemarkData {

	public MeterReadRemark_DTO getMeterReadRemarkDto();

	public void setMeterReadRemarkDto(MeterReadRemark_DTO value);

	public static class Factory {

		public static MeterReadCreatorRemarkData newInstance() {
			return new MeterReadCreatorRemarkData_Impl();
		}
	}
}
