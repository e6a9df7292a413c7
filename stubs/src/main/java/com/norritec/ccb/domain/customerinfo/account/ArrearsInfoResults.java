/*
 * Stand-in for the host framework: ArrearsInfoResults, a holder of values handed between the code and the
 * host (made by ArrearsInfoResults.Factory.newInstance() or new ArrearsInfoResults_Impl()).
 */
package com.norritec.ccb.domain.customerinfo.account;

import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import java.math.BigInteger;
import java.util.List;

public interface ArrearsInfoResults {

	public List<ArrearsInfoArrearsCollection> getArrearsDetails();

	public void setArrearsDetails(List<ArrearsInfoArrearsCollection> value);

	public Money getNewTotalDebits();

	public void setNewTotalDebits(Money value);

	public ServiceAgreement getServiceAgreement();

	public void setServiceAgreement(ServiceAgreement value);

	/** The number of arrears details. */
	public BigInteger getArrearsDetailsCount();

	public static class Factory {

		public static ArrearsInfoResults newInstance() {
			return new ArrearsInfoResults_Impl();
		}
	}
}
