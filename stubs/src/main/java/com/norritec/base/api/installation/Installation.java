/*
 * Stand-in for the host framework: the installation's options. Its currency is the one amounts
 * are in without a currency of their own (Money): the setting "host.currency", "INR" by default,
 * read from the currency table.
 */
package com.norritec.base.api.installation;

import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.HostSettings;

public final class Installation {

	Installation() {
	}

	public Currency getCurrency() {
		return new Currency_Id(HostSettings.currency()).getEntity();
	}
}
