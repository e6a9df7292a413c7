/*
 * Stand-in for the host framework: the application context.
 */
package com.norritec.base.support.context;

public final class ContextHolder {

	private static final Context CONTEXT = new Context();

	private ContextHolder() {
	}

	public static Context getContext() {
		return CONTEXT;
	}
}
