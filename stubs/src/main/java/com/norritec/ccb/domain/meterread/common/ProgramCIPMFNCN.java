/*
 * Stand-in for the host framework: the host program ProgramCIPMFNCN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.meterread.data.RecordCICMFNCN;

public class ProgramCIPMFNCN {

	public static void invoke(StandardRecords standardParameters, RecordCICMFNCN record1) {
		throw new UnsupportedOperationException("ProgramCIPMFNCN: the host routine is not part of the stand-in");
	}
}
