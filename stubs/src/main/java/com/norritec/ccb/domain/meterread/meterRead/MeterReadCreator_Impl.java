/*
 * Stand-in for the host framework: inserts the meter read of the configuration (CI_MR; a key is
 * made), one register read (CI_REG_READ) per register read data on the configuration's register
 * of the same read sequence, and the remarks given, re-keyed to the new read.
 */
package com.norritec.ccb.domain.meterread.meterRead;

import java.math.BigInteger;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_DTO;

public class MeterReadCreator_Impl extends GenericBusinessComponent implements MeterReadCreator {

	/** A register read names a read sequence that no register of the configuration has. */
	public static final BigInteger NO_REGISTER_OF_SEQUENCE = BigInteger.valueOf(301);

	public MeterRead addMeterRead(MeterConfiguration meterConfiguration, MeterReadCreatorData data) {
		MeterRead_DTO read = new MeterRead_DTO();
		read.setMeterConfigurationId(meterConfiguration.getId());
		read.setReadDateTime(data.getReadDateTime());
		if (data.getMeterReadSource() != null) {
			read.setMeterReadSourceId(data.getMeterReadSource().getId());
		}
		read.setCanUseOnBill(data.getCanUseOnBill());
		MeterRead meterRead = read.newEntity();
		for (MeterReadCreatorRegisterReadData registerRead : data.getRegisterReadDataList()) {
			Register register = null;
			for (Register candidate : meterConfiguration.getRegisters()) {
				if (candidate.getSeq() != null && candidate.getSeq().equals(registerRead.getReadSequence())) {
					register = candidate;
				}
			}
			if (register == null) {
				addError(frameworkMessage(NO_REGISTER_OF_SEQUENCE, meterConfiguration.getId(), registerRead.getReadSequence()));
			}
			RegisterRead_DTO dto = new RegisterRead_DTO();
			dto.setMeterReadId(meterRead.getId());
			dto.setRegisterId(register.getId());
			dto.setSeq(registerRead.getReadSequence());
			dto.setReadType(registerRead.getReadType());
			dto.setRegisterReading(registerRead.getRegisterReading());
			dto.setIsHighLowReviewed(registerRead.getIsHighLowReviewed());
			dto.setIsTrended(data.getIsTrended());
			dto.newEntity();
		}
		for (MeterReadCreatorRemarkData remark : data.getRemarkDataList()) {
			MeterReadRemark_DTO dto = remark.getMeterReadRemarkDto();
			MeterReadRemark_Id given = dto.getId();
			dto.setId(new MeterReadRemark_Id(given.getMeterReaderRemarkId(), meterRead.getId()));
			dto.newEntity();
		}
		return meterRead;
	}
}
