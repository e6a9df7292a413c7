/*
 * Stand-in for the host framework: the CI_PAY_SEG rows of a payment (CI_PAY) (its key in
 * CI_PAY_SEG).
 */
package com.norritec.ccb.domain.payment.payment.entity;

import java.util.ArrayList;

import com.norritec.base.api.SimpleEntityList;

public interface PaymentSegments extends SimpleEntityList<PaymentSegment> {

	public Payment getOwner();

	public PaymentSegment_DTO newChildDTO();

	/** Deletes every child. */
	public default void removeAll() {
		for (PaymentSegment child : new ArrayList<PaymentSegment>(asSet())) {
			remove(child);
		}
	}
}
