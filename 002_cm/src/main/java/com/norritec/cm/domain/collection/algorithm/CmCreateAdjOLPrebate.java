package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithmSpot;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

/**
 * Customer class pay-freeze spot. The payment comes in through setPayment.
 */
public interface CmCreateAdjOLPrebate extends BusinessComponent, CustomerClassPayFreezeAlgorithmSpot {
	//BEGIN_GENERATED
	/**
	* This method sets a value to the <code>payment</code> variable.
	* @param	payment The value to be set to the variable.
	*/
	public void setPayment(Payment payment);

	public void invoke();
	//END_GENERATED
}
