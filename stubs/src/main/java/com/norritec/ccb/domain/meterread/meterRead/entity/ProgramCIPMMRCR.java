/*
 * Stand-in for the host framework: the host program ProgramCIPMMRCR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPMMRCR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRCR record1, RecordCICMMRCT record2) {
		throw new UnsupportedOperationException("ProgramCIPMMRCR: the host routine is not part of the stand-in");
	}
}
