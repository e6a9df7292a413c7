/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a BigDecimal.
 */
package com.norritec.base.support.service.constants;

public class BigDecimalRowField extends BigDecimalField {

	public BigDecimalRowField(String name) {
		super(name);
	}
}
