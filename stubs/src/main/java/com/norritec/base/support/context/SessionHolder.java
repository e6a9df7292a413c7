/*
 * Stand-in for the host framework: the session bound to the current thread. A thread without one
 * gets a session on the database of the settings.
 */
package com.norritec.base.support.context;

public final class SessionHolder {

	private static final ThreadLocal<FrameworkSession> CURRENT = new ThreadLocal<FrameworkSession>();

	private SessionHolder() {
	}

	public static Session getSession() {
		FrameworkSession session = CURRENT.get();
		if (session == null) {
			session = new FrameworkSession(HostSettings.databaseUrl(), HostSettings.user());
			CURRENT.set(session);
		}
		return session;
	}

	/** Binds a session to this thread (null unbinds). */
	public static void setSession(FrameworkSession session) {
		if (session == null) {
			CURRENT.remove();
		} else {
			CURRENT.set(session);
		}
	}

	/** Closes and unbinds the session of this thread, if any. */
	public static void closeSession() {
		FrameworkSession session = CURRENT.get();
		CURRENT.remove();
		if (session != null) {
			session.close();
		}
	}
}
