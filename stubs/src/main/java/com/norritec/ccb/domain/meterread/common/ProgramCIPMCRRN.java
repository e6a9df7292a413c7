/*
 * Stand-in for the host framework: the host program ProgramCIPMCRRN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRN;

public class ProgramCIPMCRRN {

	public static void invoke(StandardRecords standardParameters, RecordCICMCRRN record1) {
		throw new UnsupportedOperationException("ProgramCIPMCRRN: the host routine is not part of the stand-in");
	}
}
