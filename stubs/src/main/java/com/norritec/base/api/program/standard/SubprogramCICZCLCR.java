/*
 * Stand-in for the host framework: closes every cursor a program still has open.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;

public class SubprogramCICZCLCR {

	public static void perform_ZC000_CLOSE_LOCAL_CURSORS(AbstractCommonProgram program) {
		program.closeStatements();
	}
}
