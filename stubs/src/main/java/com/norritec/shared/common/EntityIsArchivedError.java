/*
 * Stand-in for the host framework: raised when a referenced entity's row has been archived.
 */
package com.norritec.shared.common;

public class EntityIsArchivedError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EntityIsArchivedError(String message) {
		super(message);
	}
}
