/*
 * Stand-in for the host framework: a value that a declarative message takes from the failing rule.
 */
package com.norritec.base.api.changehandling;

public enum ServerMessageParameter {
	OFFENDING_PROPERTY_NAME
}
