/*
 * Stand-in for the host framework: the algorithm spot CustomerClassCancelBillAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.billCancel;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.BillModeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CustomerClassCancelBillAlgorithmSpot extends AlgorithmSpot {

	void setBill(Bill bill);

	void setBillMode(BillModeLookup billModeLookup);

	Bool getDisplayCancelBill();
}
