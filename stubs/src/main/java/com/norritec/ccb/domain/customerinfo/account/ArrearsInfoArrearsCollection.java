/*
 * Stand-in for the host framework: ArrearsInfoArrearsCollection, a holder of values handed between the code and the
 * host (made by ArrearsInfoArrearsCollection.Factory.newInstance() or new ArrearsInfoArrearsCollection_Impl()).
 */
package com.norritec.ccb.domain.customerinfo.account;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import java.math.BigInteger;

public interface ArrearsInfoArrearsCollection {

	public Money getArrearsAmount();

	public void setArrearsAmount(Money value);

	public Date getArrearsDate();

	public void setArrearsDate(Date value);

	public BigInteger getDaysAged();

	public void setDaysAged(BigInteger value);

	public static class Factory {

		public static ArrearsInfoArrearsCollection newInstance() {
			return new ArrearsInfoArrearsCollection_Impl();
		}
	}
}
