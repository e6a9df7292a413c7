/*
 * Stand-in for the host framework: hands out one logger per class.
 */
package com.norritec.shared.logging;

import java.util.logging.ConsoleHandler;
import java.util.logging.Level;

import com.norritec.base.support.context.HostSettings;

/**
 * Configures console logging at class load; each call makes a new Logger.
 */
public class LoggerFactory {

	static {
		Level level = Level.parse(HostSettings.get("host.log.level", "WARNING"));
		java.util.logging.Logger root = java.util.logging.Logger.getLogger("com.norritec");
		root.setUseParentHandlers(false);
		ConsoleHandler handler = new ConsoleHandler();
		handler.setLevel(level);
		root.addHandler(handler);
		root.setLevel(level);
	}

	public static Logger getLogger(Class<?> type) {
		return new Logger(type.getName());
	}
}
