/*
 * Stand-in for the host framework: an exception of the application that a call may let through
 * (unchecked, as the code catches it around calls that declare none).
 */
package com.norritec.shared.common;

public class ApplicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
	}
}
