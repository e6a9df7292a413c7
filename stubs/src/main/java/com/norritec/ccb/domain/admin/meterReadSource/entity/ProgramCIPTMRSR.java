/*
 * Stand-in for the host framework: the host program ProgramCIPTMRSR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPTMRSR {

	public static void invoke(StandardRecords standardParameters, RecordCICTMRSR record1, RecordCICTMRST record2) {
		throw new UnsupportedOperationException("ProgramCIPTMRSR: the host routine is not part of the stand-in");
	}
}
