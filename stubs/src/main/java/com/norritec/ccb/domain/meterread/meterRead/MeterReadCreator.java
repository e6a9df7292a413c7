/*
 * Stand-in for the host framework: the host's component that adds a meter read with its
 * register reads and remarks (made with new MeterReadCreator_Impl()).
 */
package com.norritec.ccb.domain.meterread.meterRead;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;

public interface MeterReadCreator extends BusinessComponent {

	public MeterRead addMeterRead(MeterConfiguration meterConfiguration, MeterReadCreatorData data);
}
