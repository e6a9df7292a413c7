/*
 * Stand-in for the host framework: a text that does not match its date format.
 */
package com.norritec.base.api.datatypes;

public class DateFormatParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public DateFormatParseException(String message) {
		super(message);
	}
}
