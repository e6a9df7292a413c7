/*
 * Stand-in for the host framework: the host program ProgramCIPZDTWK (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.common.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.domain.common.data.RecordCICZDTWK;

public class ProgramCIPZDTWK {

	public static void invoke(StandardRecords standardParameters, RecordCICZDTWK record1) {
		throw new UnsupportedOperationException("ProgramCIPZDTWK: the host routine is not part of the stand-in");
	}
}
