/*
 * Post-bill-completion contract: the bill is set with setBill, then invoke runs, while
 * validateParms checks the four configured financial transaction type flags.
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
