/*
 * Stand-in for the host framework: a row with a VERSION column.
 */
package com.norritec.base.api;

public interface Versioned {

	public long getVersion();
}
