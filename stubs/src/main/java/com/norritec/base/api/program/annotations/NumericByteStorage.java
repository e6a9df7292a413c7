/*
 * Stand-in for the host framework: how a number field is stored.
 */
package com.norritec.base.api.program.annotations;

public enum NumericByteStorage {
	DISPLAY, COMP, COMP3
}
