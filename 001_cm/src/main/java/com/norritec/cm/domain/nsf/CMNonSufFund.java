/*
 * Contract for a customer-class NSF charge component that receives an account and a payment
 * tender, then runs a sequence of steps through invoke. The remaining methods expose those steps
 * and the values they compute, such as the service agreement id, the charge amount and the
 * adjustment type.
 */
package com.norritec.cm.domain.nsf;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.customerClass.algorithm.levyNsf.CustomerClassLevyNsfChargeAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;

public abstract interface CMNonSufFund extends BusinessComponent, CustomerClassLevyNsfChargeAlgorithmSpot
{
	  public abstract Adjustment getAdjustment();

	  /**
	   * setAccount and setPaymentTender supply the inputs that the other methods read, so they are
	   * meant to be called before invoke.
	   */
	  public abstract void setAccount(Account paramAccount);

	  public abstract void setPaymentTender(PaymentTender paramPaymentTender);

	  /**
	   * Entry point that drives the individual step methods declared below.
	   */
	  public abstract void invoke();

	  public abstract void createNsfAdjustment();

	  public abstract void createCustomerContact();

	  public abstract String getSaId();

	  public abstract String getNsfCharge();

	  public abstract String getAdjustmentType(); 
	  
	  public abstract void updateAccountCharacteristicsAndBillMsg(); 
	  
	  public abstract void addNewBillMsg();

}
