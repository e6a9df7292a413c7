/*
 * Stand-in for the host framework: turns the SQL communication area into the program's return
 * code. The statements here set ZSQLN SQL-RTNCD themselves, so it stays as they left it.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;

public class SubprogramCICZSRCI {

	public static void invoke(AbstractCommonProgram program) {
		// the return code was set by the statement
	}
}
