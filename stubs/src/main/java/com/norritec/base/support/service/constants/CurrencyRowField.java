/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a currency code.
 */
package com.norritec.base.support.service.constants;

public class CurrencyRowField extends CurrencyField {

	public CurrencyRowField(String name) {
		super(name);
	}
}
