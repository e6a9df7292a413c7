/*
 * Stand-in for the host framework: the host program ProgramCIPTSATI (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.admin.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICTSATI;

public class ProgramCIPTSATI {

	public static void invoke(StandardRecords standardParameters, RecordCICTSATI record1) {
		throw new UnsupportedOperationException("ProgramCIPTSATI: the host routine is not part of the stand-in");
	}
}
