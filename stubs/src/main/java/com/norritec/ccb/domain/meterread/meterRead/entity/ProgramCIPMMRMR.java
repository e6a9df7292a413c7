/*
 * Stand-in for the host framework: the host program ProgramCIPMMRMR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPMMRMR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRMR record1, RecordCICMMRMT record2) {
		throw new UnsupportedOperationException("ProgramCIPMMRMR: the host routine is not part of the stand-in");
	}
}
