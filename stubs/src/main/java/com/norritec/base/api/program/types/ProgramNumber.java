/*
 * Stand-in for the host framework: the value of a number field's arithmetic (x.add(1L).multiply(y)),
 * exact decimals; moving it into a field cuts it to the field's digits.
 */
package com.norritec.base.api.program.types;

import java.math.BigDecimal;
import java.math.MathContext;

import com.norritec.base.support.program.types.ProgramValues;

public final class ProgramNumber extends Number {

	private static final long serialVersionUID = 1L;

	private final BigDecimal value;

	public ProgramNumber(BigDecimal value) {
		this.value = value;
	}

	public BigDecimal getValue() {
		return value;
	}

	public ProgramNumber add(Object other) {
		return new ProgramNumber(value.add(ProgramValues.number(other)));
	}

	public ProgramNumber subtract(Object other) {
		return new ProgramNumber(value.subtract(ProgramValues.number(other)));
	}

	public ProgramNumber multiply(Object other) {
		return new ProgramNumber(value.multiply(ProgramValues.number(other)));
	}

	public ProgramNumber divide(Object other) {
		return new ProgramNumber(value.divide(ProgramValues.number(other), MathContext.DECIMAL128));
	}

	public ProgramNumber abs() {
		return new ProgramNumber(value.abs());
	}

	@Override
	public int intValue() {
		return value.intValue();
	}

	@Override
	public long longValue() {
		return value.longValue();
	}

	@Override
	public float floatValue() {
		return value.floatValue();
	}

	@Override
	public double doubleValue() {
		return value.doubleValue();
	}

	@Override
	public String toString() {
		return value.toPlainString();
	}
}
