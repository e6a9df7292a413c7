/*
 * Runs the meter reader remark action: it takes the meter read through setMeterRead, and when
 * invoke runs it marks that read's meter as faulty if the read came from source SBM. setMeterRead
 * has to run before invoke, because the read is the only state invoke uses.
 */
package com.norritec.cm.domain.metering.meterReads.changeHandler;

import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.algorithm.action.ActionAlgorithmSpot;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmMeterReaderRemark_Impl extends CmMeterReaderRemark_Gen implements ActionAlgorithmSpot  { 

	private static final Logger logger = LoggerFactory.getLogger(CmMeterReaderRemark_Impl.class);
	/**
	 * Null until setMeterRead runs, so calling invoke first throws on the first dereference.
	 */
	MeterRead meterRead =null;

	@Override
	public void setMeterRead(MeterRead meterRead) {

		this.meterRead = meterRead;
	
	}

	@Override
	public void setMeterReaderRemark(MeterReaderRemark arg0) {

		
	}

	@Override
	public void invoke() {
		logger.info("into the invoke of the meter read remark action algorithm spot***START");
		// Trimmed before comparison so a padded id still matches; the comparison is
		// case-sensitive, so "sbm" does not trigger the change.
		String meterReadSourceId=meterRead.getMeterReadSourceId().getIdValue().trim();
		// Reads from source SBM mark the meter as faulty
		if(meterReadSourceId.equals("SBM"))
		{
		// Reaches the meter by going from the read to its meter configuration and then to that
		// configuration's meter.
		MeterConfiguration_Id meterConfiguration_Id = meterRead.getDTO().getMeterConfigurationId();
		MeterConfiguration meterConfiguration = meterConfiguration_Id.getEntity();
		
		MeterConfiguration_DTO meterConfiguration_DTO = meterConfiguration.getDTO();
		Meter_Id meterId = meterConfiguration_DTO.getMeterId();
		Meter meter = meterId.getEntity();
		Meter_DTO  meter_DTO = meter.getDTO();
		// The status is set on the meter's DTO and then applied back to the meter through setDTO;
		// for any other source the meter is left untouched.
		meter_DTO.setMeterStatus(MeterStatusLookup.constants.FAULTY);
		meter.setDTO(meter_DTO);
		  }

logger.info("into the invoke of the meter read remark action algorithm spot***END");
				
	}
}
