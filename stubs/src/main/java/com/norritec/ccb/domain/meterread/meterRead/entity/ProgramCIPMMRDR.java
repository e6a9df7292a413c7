/*
 * Stand-in for the host framework: the host program ProgramCIPMMRDR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPMMRDR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRDR record1, RecordCICMMRDT record2) {
		throw new UnsupportedOperationException("ProgramCIPMMRDR: the host routine is not part of the stand-in");
	}
}
