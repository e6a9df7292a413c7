/*
 * Stand-in for the host framework: the host program ProgramCIPTBFFR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPTBFFR {

	public static void invoke(StandardRecords standardParameters, RecordCICTBFFR record1, RecordCICTBFFT record2) {
		throw new UnsupportedOperationException("ProgramCIPTBFFR: the host routine is not part of the stand-in");
	}
}
