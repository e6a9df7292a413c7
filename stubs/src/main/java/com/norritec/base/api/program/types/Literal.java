/*
 * Stand-in for the host framework: constants of programs.
 */
package com.norritec.base.api.program.types;

import java.math.BigDecimal;

public class Literal {

	public static StringLiteral newString(String value) {
		return new StringLiteral(value);
	}

	public static BigDecimal newNumber(Object value) {
		return new BigDecimal(value.toString());
	}
}
