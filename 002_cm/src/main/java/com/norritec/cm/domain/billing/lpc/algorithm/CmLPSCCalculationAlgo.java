/*
 * Declares an algorithm component for the customer class post-bill-completion spot that receives a
 * Bill through setBill and does its work in invoke.
 */
package com.norritec.cm.domain.billing.lpc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public abstract interface CmLPSCCalculationAlgo
  extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot
{
  public abstract void invoke();
  
  public abstract void setBill(Bill bill);
}
