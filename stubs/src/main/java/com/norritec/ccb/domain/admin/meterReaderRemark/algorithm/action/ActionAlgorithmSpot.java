/*
 * Stand-in for the host framework: the algorithm spot ActionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.algorithm.action;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;

public interface ActionAlgorithmSpot extends AlgorithmSpot {

	void setMeterRead(MeterRead meterRead);

	void setMeterReaderRemark(MeterReaderRemark meterReaderRemark);
}
