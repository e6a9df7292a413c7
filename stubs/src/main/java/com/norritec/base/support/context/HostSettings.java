/*
 * Stand-in for the host framework: the settings of the stand-in host. Each is a Java system
 * property, or else an environment variable of the same name in capitals with '_' for '.'.
 *   host.db.url           the database (default: a file database under target/db, kept between runs)
 *   host.user             the session's user (default SYSUSER)
 *   host.system.datetime  a fixed system date-time, yyyy-MM-dd-HH.mm.ss (default: the clock)
 */
package com.norritec.base.support.context;

public final class HostSettings {

	public static final String DEFAULT_DB_URL = "jdbc:h2:file:./target/db/cisadm";

	private HostSettings() {
	}

	public static String get(String name, String defaultValue) {
		String value = System.getProperty(name);
		if (value == null) {
			value = System.getenv(name.toUpperCase().replace('.', '_'));
		}
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	public static String databaseUrl() {
		return get("host.db.url", DEFAULT_DB_URL);
	}

	public static String user() {
		return get("host.user", "SYSUSER");
	}

	/** The installation's currency, in which an amount without a currency of its own is. */
	public static String currency() {
		return get("host.currency", "INR");
	}
}
