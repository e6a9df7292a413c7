/*
 * Stand-in for the host framework: a page header field holding a Money.
 */
package com.norritec.base.support.service.constants;

public class MoneyHeaderField extends MoneyField {

	public MoneyHeaderField(String name) {
		super(name);
	}
}
