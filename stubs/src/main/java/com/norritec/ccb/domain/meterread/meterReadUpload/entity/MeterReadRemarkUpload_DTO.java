/*
 * Stand-in for the host framework: the values of a meter read remark upload (CI_MR_REM_STG_UP),
 * kept by property name.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MeterReadRemarkUpload_DTO extends AbstractDataTransferObject<MeterReadRemarkUpload> {

	public MeterReadRemarkUpload_Id getId() {
		return (MeterReadRemarkUpload_Id) getAbstractId();
	}
}
