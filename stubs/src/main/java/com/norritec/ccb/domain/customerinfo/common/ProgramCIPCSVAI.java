/*
 * Stand-in for the host framework: the host program ProgramCIPCSVAI (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.customerinfo.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCSVAI;

public class ProgramCIPCSVAI {

	public static void invoke(StandardRecords standardParameters, RecordCICCSVAI record1) {
		throw new UnsupportedOperationException("ProgramCIPCSVAI: the host routine is not part of the stand-in");
	}
}
