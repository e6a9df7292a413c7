/*
 * Stand-in for the host framework: the digits of an amount field (numberDescription of a number
 * field): 15 digits, 2 of them decimals, signed (the stand-in's size).
 */
package com.norritec.base.api.program.types;

public final class MaxAmountStore {

	public static final int PRECISION = 15;
	public static final int SCALE = 2;
	public static final boolean SIGNED = true;

	private MaxAmountStore() {
	}
}
