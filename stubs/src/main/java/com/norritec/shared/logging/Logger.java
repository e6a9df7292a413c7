/*
 * Stand-in for the host framework: logging. Writes to standard error through java.util.logging,
 * at the level given by the setting "host.log.level" (INFO by default).
 */
package com.norritec.shared.logging;

import java.util.logging.Level;

public class Logger {

	private final java.util.logging.Logger delegate;
	private long startMillis = System.currentTimeMillis();

	Logger(String name) {
		delegate = java.util.logging.Logger.getLogger(name);
	}

	public void info(Object message) {
		delegate.log(Level.INFO, String.valueOf(message));
	}

	public void info(Object message, Throwable t) {
		delegate.log(Level.INFO, String.valueOf(message), t);
	}

	public void infoStart(Object message) {
		startMillis = System.currentTimeMillis();
		info(message);
	}

	public void debug(Object message) {
		delegate.log(Level.FINE, String.valueOf(message));
	}

	public void debug(Object message, Throwable t) {
		delegate.log(Level.FINE, String.valueOf(message), t);
	}

	public void warn(Object message) {
		delegate.log(Level.WARNING, String.valueOf(message));
	}

	public void warn(Object message, Throwable t) {
		delegate.log(Level.WARNING, String.valueOf(message), t);
	}

	public void error(Object message) {
		if (message instanceof Throwable) {
			delegate.log(Level.SEVERE, String.valueOf(message), (Throwable) message);
		} else {
			delegate.log(Level.SEVERE, String.valueOf(message));
		}
	}

	public void error(Object message, Throwable t) {
		delegate.log(Level.SEVERE, String.valueOf(message), t);
	}

	/**
	 * Milliseconds since this logger was made or since the last infoStart.
	 */
	public long getTime() {
		return System.currentTimeMillis() - startMillis;
	}
}
