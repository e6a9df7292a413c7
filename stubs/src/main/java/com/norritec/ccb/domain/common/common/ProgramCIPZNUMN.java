/*
 * Stand-in for the host framework: the host program ProgramCIPZNUMN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.common.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.common.data.RecordCICZNUMN;

public class ProgramCIPZNUMN {

	public static void invoke(StandardRecords standardParameters, RecordCICZNUMN record1) {
		throw new UnsupportedOperationException("ProgramCIPZNUMN: the host routine is not part of the stand-in");
	}
}
