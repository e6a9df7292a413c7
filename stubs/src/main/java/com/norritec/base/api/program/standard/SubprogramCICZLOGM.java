/*
 * Stand-in for the host framework: logs the message a program left in ZMSGN; the override puts the
 * program's own message (its category and current message number) in its place.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SubprogramCICZLOGM {

	private static final Logger logger = LoggerFactory.getLogger(SubprogramCICZLOGM.class);

	public static void perform_ZM000_LOG_MESSAGE(AbstractCommonProgram program) {
		logger.info("message " + program.getStandardParameters().getServerMessage());
	}

	public static void perform_ZM100_OVERRIDE_MESSAGE(AbstractCommonProgram program) {
		program.setMessage();
	}
}
