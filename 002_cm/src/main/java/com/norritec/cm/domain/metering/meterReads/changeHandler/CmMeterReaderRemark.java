/*
 * Declares the meter reader remark action algorithm spot. The setters give the algorithm its meter
 * read and remark, and invoke runs the action against them.
 */
package com.norritec.cm.domain.metering.meterReads.changeHandler;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.algorithm.action.ActionAlgorithmSpot;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;

public interface CmMeterReaderRemark extends BusinessComponent, ActionAlgorithmSpot { 

	@Override 
	void setMeterRead(MeterRead meterRead);

	@Override 
	void setMeterReaderRemark(MeterReaderRemark meterReaderRemark);

	@Override 
	void invoke();

}
