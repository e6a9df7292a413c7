/*
 * Stand-in for the host framework: the plain holder behind MeterReadCreatorRemarkData.
 */
package com.norritec.ccb.domain.meterread.meterRead;

import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_DTO;

public class MeterReadCreatorRemarkData_Impl implements MeterReadCreatorRemarkData {

	private MeterReadRemark_DTO meterReadRemarkDto;

	public MeterReadRemark_DTO getMeterReadRemarkDto() {
		return meterReadRemarkDto;
	}

	public void setMeterReadRemarkDto(MeterReadRemark_DTO value) {
		this.meterReadRemarkDto = value;
	}
}
