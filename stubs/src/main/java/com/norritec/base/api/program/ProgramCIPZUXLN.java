/*
 * Stand-in for the host framework: lists the user exit programs installed for a program. No user
 * exits are installed here, so the count is zero.
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.domain.common.data.RecordCICZUXLN;

public class ProgramCIPZUXLN {

	public static void invoke(StandardRecords standardParameters, RecordCICZUXLN zuxln) {
		zuxln.refOutputWrk().refUserExitCnt().setToZero();
	}
}
