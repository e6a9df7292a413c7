/*
 * Declares a post-bill-completion algorithm component that receives a bill through setBill, checks
 * its parameters with validateParms and runs through invoke.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface CMFTArrearsPostBill extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {

  void setBill(Bill bill);

  void invoke();

  void validateParms();
}
