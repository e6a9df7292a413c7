/*
 * Stand-in for the host framework: the host program ProgramCIPDINTN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.deposits.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.deposits.data.RecordCICDINTN;

public class ProgramCIPDINTN {

	public static void invoke(StandardRecords standardParameters, RecordCICDINTN record1) {
		throw new UnsupportedOperationException("ProgramCIPDINTN: the host routine is not part of the stand-in");
	}
}
