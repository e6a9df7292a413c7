/*
 * Stand-in for the host framework: the values of a payment event (CI_PAY_EVENT), kept by property
 * name.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PaymentEvent_DTO extends AbstractDataTransferObject<PaymentEvent> {

	public PaymentEvent_Id getId() {
		return (PaymentEvent_Id) getAbstractId();
	}

	public Date getPaymentDate() {
		return (Date) get("paymentDate");
	}

	public void setPaymentDate(Date value) {
		set("paymentDate", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public String getDocumentId() {
		return (String) get("documentId");
	}

	public void setDocumentId(String value) {
		set("documentId", value);
	}
}
