/*
 * Stand-in for the host framework: the host program ProgramCIPCSVAR (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCIPCSVAR {

	public static void invoke(StandardRecords standardParameters, RecordCICCSVAR record1, RecordCICCSVAT record2) {
		throw new UnsupportedOperationException("ProgramCIPCSVAR: the host routine is not part of the stand-in");
	}
}
