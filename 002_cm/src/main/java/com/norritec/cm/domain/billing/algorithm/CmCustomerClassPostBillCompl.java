package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.util.List;

/**
 * 
 * Bill Customer Class Post Bill Completion
 * The interface of the algorithm component.
 */
public interface CmCustomerClassPostBillCompl
  extends
    BusinessComponent,
    CustomerClassPostBillCompletionAlgorithmSpot {

  /**
   * Supplies the bill that invoke works on, so it is set before invoke.
   */
  public void setBill(Bill entity);

  /**
   * Runs the post bill completion logic for the bill given to setBill.
   */
  public void invoke();

  /**
   * Returns the master bill segments of the given service agreement and bill.
   */
  public List<BillSegment_Id> getMasterBillSegments(
    ServiceAgreement_Id serviceAgreementId, Bill_Id billId);

}
