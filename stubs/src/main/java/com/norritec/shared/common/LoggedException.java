/*
 * Stand-in for the host framework: an unexpected exception, logged as an error when it is wrapped.
 */
package com.norritec.shared.common;

import com.norritec.shared.logging.Logger;

public class LoggedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LoggedException(String message, Throwable cause) {
		super(message, cause);
	}

	/** Logs the message with the cause and returns the exception to throw. */
	public static LoggedException wrap(Logger logger, String message, Throwable cause) {
		logger.error(message, cause);
		return new LoggedException(message, cause);
	}
}
