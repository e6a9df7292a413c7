/*
 * Stand-in for the host framework: the host program ProgramCIPMHLWN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.meterread.data.RecordCICMHLWN;

public class ProgramCIPMHLWN {

	public static void invoke(StandardRecords standardParameters, RecordCICMHLWN record1) {
		throw new UnsupportedOperationException("ProgramCIPMHLWN: the host routine is not part of the stand-in");
	}
}
