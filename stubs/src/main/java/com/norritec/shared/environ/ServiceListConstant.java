/*
 * Stand-in for the host framework: the name of a list of a page service's structure.
 */
package com.norritec.shared.environ;

public class ServiceListConstant {

	private final String name;

	public ServiceListConstant(String name) {
		this.name = name == null ? null : name.trim();
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
