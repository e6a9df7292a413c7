/*
 * Stand-in for the host framework: the meaning of a text field's content.
 */
package com.norritec.base.api.program.annotations;

public enum ExtendedStringFieldType {
	NONE, BOOL, DATE, DATE_TIME, TIME
}
