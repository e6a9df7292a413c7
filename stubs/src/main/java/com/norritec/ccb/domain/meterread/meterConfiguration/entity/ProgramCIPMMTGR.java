/*
 * Stand-in for the host framework: the host program ProgramCIPMMTGR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPMMTGR {

	public static void invoke(StandardRecords standardParameters, RecordCICMMTGR record1, RecordCICMMTGT record2) {
		throw new UnsupportedOperationException("ProgramCIPMMTGR: the host routine is not part of the stand-in");
	}
}
