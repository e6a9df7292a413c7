/*
 * Stand-in for the host framework: the host program ProgramCIPZDTVN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.common.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.common.data.RecordCICZDTVN;

public class ProgramCIPZDTVN {

	public static void invoke(StandardRecords standardParameters, RecordCICZDTVN record1) {
		throw new UnsupportedOperationException("ProgramCIPZDTVN: the host routine is not part of the stand-in");
	}
}
