/*
 * Stand-in for the host framework: the host program ProgramCIPMDBRN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.meterread.data.RecordCICMDBRN;

public class ProgramCIPMDBRN {

	public static void invoke(StandardRecords standardParameters, RecordCICMDBRN record1) {
		throw new UnsupportedOperationException("ProgramCIPMDBRN: the host routine is not part of the stand-in");
	}
}
