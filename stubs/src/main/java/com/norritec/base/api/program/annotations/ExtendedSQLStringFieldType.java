/*
 * Stand-in for the host framework: how a text field is bound to SQL.
 */
package com.norritec.base.api.program.annotations;

public enum ExtendedSQLStringFieldType {
	NONE, DATE_TIME
}
