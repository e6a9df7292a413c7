/*
 * Stand-in for the host framework: what a user exit of a program section answered. No user exits
 * are installed here, so every exit answers DEFAULT (go on with the section).
 */
package com.norritec.base.api.program;

public final class UserExitResult {

	public static final UserExitResult DEFAULT = new UserExitResult(false);
	public static final UserExitResult EXIT_SECTION = new UserExitResult(true);

	private final boolean exitSection;

	private UserExitResult(boolean exitSection) {
		this.exitSection = exitSection;
	}

	public boolean shouldExitSection() {
		return exitSection;
	}
}
