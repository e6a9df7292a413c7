/*
 * Stand-in for the host framework: the algorithm spot CustomerClassLevyNsfChargeAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.levyNsf;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;

public interface CustomerClassLevyNsfChargeAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setPaymentTender(PaymentTender paymentTender);

	Adjustment getAdjustment();

	String getAdjustmentType();

	String getNsfCharge();

	String getSaId();
}
