/*
 * Stand-in for the host framework: a computed value too large for its field (a program's ON SIZE
 * ERROR). The stand-in's number fields cut such a value to their digits, so it is not raised.
 */
package com.norritec.base.api.program.types;

public class MathOverflowException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MathOverflowException(String message) {
		super(message);
	}
}
