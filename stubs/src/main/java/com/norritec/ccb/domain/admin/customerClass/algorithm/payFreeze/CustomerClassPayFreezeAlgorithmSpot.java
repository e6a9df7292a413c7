/*
 * Stand-in for the host framework: the algorithm spot CustomerClassPayFreezeAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public interface CustomerClassPayFreezeAlgorithmSpot extends AlgorithmSpot {

	void setPayment(Payment payment);
}
