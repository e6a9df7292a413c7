/*
 * Stand-in for the host framework: readies a batch program's run control (ZBTCH): counts zero, no
 * restart data, no timeout.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;

public class SubprogramCICZBTCI {

	public static void invoke(AbstractCommonProgram program) {
		SubprogramCICZBTCR.record(program, "getZBTCH").initialize();
	}
}
