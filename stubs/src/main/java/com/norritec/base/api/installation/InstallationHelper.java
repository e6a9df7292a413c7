/*
 * Stand-in for the host framework: the installation's options, as the code asks for them.
 */
package com.norritec.base.api.installation;

public final class InstallationHelper {

	private InstallationHelper() {
	}

	public static Installation getInstallation() {
		return new Installation();
	}
}
