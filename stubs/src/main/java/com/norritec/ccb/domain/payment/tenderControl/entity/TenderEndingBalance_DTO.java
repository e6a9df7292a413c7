/*
 * Stand-in for the host framework: the values of a tender ending balance (CI_TNDR_CTL_END_BAL),
 * kept by property name.
 */
package com.norritec.ccb.domain.payment.tenderControl.entity;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class TenderEndingBalance_DTO extends AbstractDataTransferObject<TenderEndingBalance> {

	public TenderEndingBalance_Id getId() {
		return (TenderEndingBalance_Id) getAbstractId();
	}

	public Money getEndingAmount() {
		return getMoney("endingAmount");
	}

	public void setEndingAmount(Money value) {
		set("endingAmount", value);
	}
}
