/*
 * Stand-in for the host framework: clears the message (and the warning) a program left in ZMSGN
 * and sets the status back to OK.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;

public class SubprogramCICZCLRM {

	public static void perform_ZM100_CLEAR_MESSAGE(AbstractCommonProgram program) {
		program.getZMSGN().initialize();
		program.getZSTAT().refProgramStatus().setStatusOk();
	}

	public static void perform_ZM300_CLEAR_WARNING(AbstractCommonProgram program) {
		if (program.getZMSGN().refMessageSeverity().isSeverityWarning()) {
			program.getZMSGN().initialize();
		}
	}
}
