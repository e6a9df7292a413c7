/*
 * Contract for a post-bill-completion algorithm: the completed bill is passed in through setBill,
 * then invoke updates that bill's characteristics.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

/**
 * @algorithm.specification: <p>
 * Update Bill Characteristics  </p>
 */

public interface Cm_PSUandBD extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot
{
  public void setBill(Bill paramBill);

  public void invoke();
}
