/*
 * Stand-in for the host framework: a page field (body) holding a currency code.
 */
package com.norritec.base.support.service.constants;

public class CurrencyField extends FieldConstant<String> {

	public CurrencyField(String name) {
		super(name, String.class);
	}
}
