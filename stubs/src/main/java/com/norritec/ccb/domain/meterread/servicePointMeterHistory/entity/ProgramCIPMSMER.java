/*
 * Stand-in for the host framework: the host program ProgramCIPMSMER (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPMSMER {

	public static void invoke(StandardRecords standardParameters, RecordCICMSMER record1, RecordCICMSMET record2) {
		throw new UnsupportedOperationException("ProgramCIPMSMER: the host routine is not part of the stand-in");
	}
}
