/*
 * Stand-in for the host framework: the debug trace at a program's start (logs the program name).
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SubprogramCICZDBGP {

	private static final Logger logger = LoggerFactory.getLogger(SubprogramCICZDBGP.class);

	public static void invoke(AbstractCommonProgram program) {
		logger.info("start " + program.getWLit().refProgramName().getTrimmedValue());
	}
}
