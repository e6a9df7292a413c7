/*
 * Command-line entry point: runs the first argument through OSCall, which logs the command's
 * output, then logs "success" only if nothing reached standard error.
 */
package com.norritec.cm.domain.batch;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Example of executing OS commands.
 * 
 * 
 */
public class runOSCommand {

	/** The Constant logger. */
	public static Logger logger = LoggerFactory.getLogger(runOSCommand.class);

	public static void main(String[] args) {

		// Calling with no argument throws ArrayIndexOutOfBoundsException.
		OSCall osCall = new OSCall(args[0]);

		boolean result = osCall.exec();

		if (result) {
			logger.info("success");

		} else {
			logger.info("log 4j not enabled on Unix machine ");

		}

	}

}
