/*
 * Stand-in for the host framework: the host program ProgramCIPRRTSR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPRRTSR {

	public static void invoke(StandardRecords standardParameters, RecordCICRRTSR record1, RecordCICRRTST record2) {
		throw new UnsupportedOperationException("ProgramCIPRRTSR: the host routine is not part of the stand-in");
	}
}
