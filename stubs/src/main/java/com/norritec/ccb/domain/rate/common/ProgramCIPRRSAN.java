/*
 * Stand-in for the host framework: the host program ProgramCIPRRSAN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.rate.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.rate.data.RecordCICRRSAN;

public class ProgramCIPRRSAN {

	public static void invoke(StandardRecords standardParameters, RecordCICRRSAN record1) {
		throw new UnsupportedOperationException("ProgramCIPRRSAN: the host routine is not part of the stand-in");
	}
}
