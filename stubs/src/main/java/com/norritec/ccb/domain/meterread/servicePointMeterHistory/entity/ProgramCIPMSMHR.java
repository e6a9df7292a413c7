/*
 * Stand-in for the host framework: the host program ProgramCIPMSMHR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPMSMHR {

	public static void invoke(StandardRecords standardParameters, RecordCICMSMHR record1, RecordCICMSMHT record2) {
		throw new UnsupportedOperationException("ProgramCIPMSMHR: the host routine is not part of the stand-in");
	}
}
