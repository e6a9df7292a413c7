/*
 * Stand-in for the host framework: the host program ProgramCIPTRERR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPTRERR {

	public static void invoke(StandardRecords standardParameters, RecordCICTRERR record1, RecordCICTRERT record2) {
		throw new UnsupportedOperationException("ProgramCIPTRERR: the host routine is not part of the stand-in");
	}
}
