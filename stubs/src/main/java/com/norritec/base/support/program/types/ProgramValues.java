/*
 * Stand-in for the host framework: how program values convert (a field, record, literal or plain
 * value as text or as a number).
 */
package com.norritec.base.support.program.types;

import java.math.BigDecimal;

import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.ProgramField;
import com.norritec.base.api.program.types.ProgramNumber;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.datatypes.Bool;

public final class ProgramValues {

	private ProgramValues() {
	}

	/** The text of a value: a text field's full text, a number field's digits, a record's storage. */
	public static String text(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof StringField) {
			return ((StringField) value).getValue();
		}
		if (value instanceof NumberField) {
			return ((NumberField) value).getRawValue().replace("+", "").replace("-", "");
		}
		if (value instanceof ProgramField) {
			return ((ProgramField) value).getRawValue();
		}
		if (value instanceof Record) {
			return ((Record) value).getRawValue();
		}
		if (value instanceof Bool) {
			return ((Bool) value).isTrue() ? "Y" : "N";
		}
		return value.toString();
	}

	/** The number of a value; text that is not a number counts as zero. */
	public static BigDecimal number(Object value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		if (value instanceof NumberField) {
			return ((NumberField) value).getValue();
		}
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof ProgramNumber) {
			return ((ProgramNumber) value).getValue();
		}
		if (value instanceof Number) {
			return new BigDecimal(value.toString());
		}
		String text = value instanceof StringLiteral ? value.toString() : text(value);
		try {
			return new BigDecimal(text.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/** True for a value that is compared as a number (number fields and Java numbers). */
	public static boolean isNumber(Object value) {
		return value instanceof NumberField || value instanceof Number;
	}
}
