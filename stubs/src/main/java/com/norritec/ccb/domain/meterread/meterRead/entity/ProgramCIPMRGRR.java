/*
 * Stand-in for the host framework: the host program ProgramCIPMRGRR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPMRGRR {

	public static void invoke(StandardRecords standardParameters, RecordCICMRGRR record1, RecordCICMRGRT record2) {
		throw new UnsupportedOperationException("ProgramCIPMRGRR: the host routine is not part of the stand-in");
	}
}
