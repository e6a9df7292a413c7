/*
 * Stand-in for the host framework: a page header field holding a BigDecimal.
 */
package com.norritec.base.support.service.constants;

public class BigDecimalHeaderField extends BigDecimalField {

	public BigDecimalHeaderField(String name) {
		super(name);
	}
}
