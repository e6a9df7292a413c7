/*
 * Stand-in for the host framework: the host program ProgramCIPTINSR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.common.installation.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPTINSR {

	public static void invoke(StandardRecords standardParameters, RecordCICTINSR record1, RecordCICTINST record2) {
		throw new UnsupportedOperationException("ProgramCIPTINSR: the host routine is not part of the stand-in");
	}
}
