/*
 * Stand-in for the host framework: the plain holder behind ArrearsInfoArrearsCollection.
 */
package com.norritec.ccb.domain.customerinfo.account;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import java.math.BigInteger;

public class ArrearsInfoArrearsCollection_Impl implements ArrearsInfoArrearsCollection {

	private Money arrearsAmount;
	private Date arrearsDate;
	private BigInteger daysAged;

	public Money getArrearsAmount() {
		return arrearsAmount;
	}

	public void setArrearsAmount(Money value) {
		this.arrearsAmount = value;
	}

	public Date getArrearsDate() {
		return arrearsDate;
	}

	public void setArrearsDate(Date value) {
		this.arrearsDate = value;
	}

	public BigInteger getDaysAged() {
		return daysAged;
	}

	public void setDaysAged(BigInteger value) {
		this.daysAged = value;
	}
}
