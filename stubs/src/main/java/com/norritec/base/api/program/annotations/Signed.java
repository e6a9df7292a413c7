/*
 * Stand-in for the host framework: whether a number field keeps a sign.
 */
package com.norritec.base.api.program.annotations;

public enum Signed {
	FALSE, TRUE
}
