/*
 * Stand-in for the host framework: a page field (body) holding a BigDecimal.
 */
package com.norritec.base.support.service.constants;

import com.ibm.icu.math.BigDecimal;

public class BigDecimalField extends FieldConstant<BigDecimal> {

	public BigDecimalField(String name) {
		super(name, BigDecimal.class);
	}
}
