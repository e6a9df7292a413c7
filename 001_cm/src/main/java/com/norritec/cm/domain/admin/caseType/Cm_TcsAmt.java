/*
 * Declares a customer-class post-bill-completion algorithm component that receives the bill
 * through setBill and runs its work through invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;

public interface Cm_TcsAmt extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {

    public void setBill(Bill bill);


    public void invoke();

}
