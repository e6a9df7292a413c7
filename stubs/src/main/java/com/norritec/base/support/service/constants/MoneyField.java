/*
 * Stand-in for the host framework: a page field (body) holding a Money.
 */
package com.norritec.base.support.service.constants;

import com.norritec.base.api.datatypes.Money;

public class MoneyField extends FieldConstant<Money> {

	public MoneyField(String name) {
		super(name, Money.class);
	}
}
