/*
 * Stand-in for the host framework: the host program ProgramCIPFFTBN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.financial.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.financial.data.RecordCICFFTBN;

public class ProgramCIPFFTBN {

	public static void invoke(StandardRecords standardParameters, RecordCICFFTBN record1) {
		throw new UnsupportedOperationException("ProgramCIPFFTBN: the host routine is not part of the stand-in");
	}
}
