/*
 * Stand-in for the host framework: the plain holder behind ArrearsInfoResults.
 */
package com.norritec.ccb.domain.customerinfo.account;

import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ArrearsInfoResults_Impl implements ArrearsInfoResults {

	private List<ArrearsInfoArrearsCollection> arrearsDetails = new ArrayList<ArrearsInfoArrearsCollection>();
	private Money newTotalDebits;
	private ServiceAgreement serviceAgreement;

	public List<ArrearsInfoArrearsCollection> getArrearsDetails() {
		return arrearsDetails;
	}

	public void setArrearsDetails(List<ArrearsInfoArrearsCollection> value) {
		this.arrearsDetails = value;
	}

	public Money getNewTotalDebits() {
		return newTotalDebits;
	}

	public void setNewTotalDebits(Money value) {
		this.newTotalDebits = value;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreement;
	}

	public void setServiceAgreement(ServiceAgreement value) {
		this.serviceAgreement = value;
	}

	public BigInteger getArrearsDetailsCount() {
		return BigInteger.valueOf(arrearsDetails == null ? 0 : arrearsDetails.size());
	}
}
