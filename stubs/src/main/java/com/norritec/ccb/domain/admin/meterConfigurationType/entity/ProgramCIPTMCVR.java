/*
 * Stand-in for the host framework: the host program ProgramCIPTMCVR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPTMCVR {

	public static void invoke(StandardRecords standardParameters, RecordCICTMCVR record1, RecordCICTMCVT record2) {
		throw new UnsupportedOperationException("ProgramCIPTMCVR: the host routine is not part of the stand-in");
	}
}
