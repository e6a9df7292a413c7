/*
 * Stand-in for the host framework: the host program ProgramCIPAAFZN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.adjustment.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.adjustment.data.RecordCICAAFZN;

public class ProgramCIPAAFZN {

	public static void invoke(StandardRecords standardParameters, RecordCICAAFZN record1) {
		throw new UnsupportedOperationException("ProgramCIPAAFZN: the host routine is not part of the stand-in");
	}
}
