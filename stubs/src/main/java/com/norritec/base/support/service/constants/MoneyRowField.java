/*
 * Stand-in for the host framework: a field of a list row or of the maintained entity's row holding a Money.
 */
package com.norritec.base.support.service.constants;

public class MoneyRowField extends MoneyField {

	public MoneyRowField(String name) {
		super(name);
	}
}
