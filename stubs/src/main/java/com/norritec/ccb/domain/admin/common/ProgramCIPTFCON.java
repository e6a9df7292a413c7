/*
 * Stand-in for the host framework: the host program ProgramCIPTFCON (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.admin.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICTFCON;

public class ProgramCIPTFCON {

	public static void invoke(StandardRecords standardParameters, RecordCICTFCON record1) {
		throw new UnsupportedOperationException("ProgramCIPTFCON: the host routine is not part of the stand-in");
	}
}
