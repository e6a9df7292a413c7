/*
 * Stand-in for the host framework: the debug trace at a program's exit (logs the program name).
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SubprogramCICZDBGX {

	private static final Logger logger = LoggerFactory.getLogger(SubprogramCICZDBGX.class);

	public static void invoke(AbstractCommonProgram program) {
		logger.info("exit " + program.getWLit().refProgramName().getTrimmedValue());
	}
}
