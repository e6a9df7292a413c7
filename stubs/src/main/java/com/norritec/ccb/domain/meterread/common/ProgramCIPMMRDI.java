/*
 * Stand-in for the host framework: the host program ProgramCIPMMRDI (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.meterread.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDI;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRDT;

public class ProgramCIPMMRDI {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRDI record1, RecordCICMMRDT record2) {
		throw new UnsupportedOperationException("ProgramCIPMMRDI: the host routine is not part of the stand-in");
	}
}
