package com.norritec.cm.domain.metering.meterReads.changeHandler;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.meterReaderRemark.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.MeterReaderRemarkActionAlgorithmSpot;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;

/**
 * Meter reader remark action algorithm, built as a business component so the framework can call
 * it.
 */
public interface CmMeterReaderRemark extends BusinessComponent, MeterReaderRemarkActionAlgorithmSpot { 

	@Override 
	void setMeterRead(MeterRead meterRead);

	@Override 
	void setMeterReaderRemark(MeterReaderRemark meterReaderRemark);

	@Override 
	void invoke();

}
