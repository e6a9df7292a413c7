/*
 * Stand-in for the host framework: a number field of a program record (digits, scale and sign as
 * declared; values beyond the digits are cut as the host does).
 */
package com.norritec.base.api.program.types;

import java.math.BigDecimal;

public interface NumberField extends ProgramField {

	public BigDecimal getValue();

	public int getIntValue();

	public long getLongValue();

	public void setValue(Object value);

	public void setToZero();

	public boolean isZero();

	public boolean isNumeric();

	/** The storage (the digits) from position start (1-based) to the end, as text sharing this field's storage. */
	public StringField subpart(Object start);

	/** This value plus another (the field is not changed). */
	public ProgramNumber add(Object value);

	public ProgramNumber subtract(Object value);

	public ProgramNumber multiply(Object value);

	public ProgramNumber divide(Object value);

	public ProgramNumber abs();

	/** Sets the value rounded (half up) to the field's scale. */
	public void setValueRounded(Object value);

	public void increment();

	public void incrementBy(Object value);

	public void decrement();

	public boolean equalTo(Object value);

	public boolean greaterThan(Object value);

	public boolean greaterThanOrEqualTo(Object value);

	public boolean lessThan(Object value);

	public boolean lessThanOrEqualTo(Object value);
}
