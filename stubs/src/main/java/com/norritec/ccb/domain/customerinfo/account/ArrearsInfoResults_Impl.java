/*
 * Stand-in for the host framework: the plain holder behind ArrearsInfoResults.
 */
package com.norritec.ccb.domain.customerinfo.account;

import com.norritec.base.api.datatypes.Money;
import java.util.ArrayList;
import java.util.List;

public class ArrearsInfoResults_Impl implements ArrearsInfoResults {

	private List<ArrearsInfoArrearsCollection> arrearsDetails = new ArrayList<ArrearsInfoArrearsCollection>();
	private Money newTotalDebits;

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
}
