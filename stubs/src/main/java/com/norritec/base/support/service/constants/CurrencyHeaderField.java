/*
 * Stand-in for the host framework: a page header field holding a currency code.
 */
package com.norritec.base.support.service.constants;

public class CurrencyHeaderField extends CurrencyField {

	public CurrencyHeaderField(String name) {
		super(name);
	}
}
