/*
 * Stand-in for the host framework: the standard exit of a program (leaves it; invoke ends quietly).
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.ProgramExit;

public class SubprogramCICZDPEX {

	public static void perform_ZZ999_EXIT_PROGRAM(AbstractCommonProgram program) {
		program.closeStatements();
		throw new ProgramExit();
	}
}
