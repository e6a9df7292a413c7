/*
 * Stand-in for the host framework: a currency (CI_CURRENCY_CD).
 */
package com.norritec.base.domain.common.currency;

public interface Currency {

	public Currency_Id getId();
}
