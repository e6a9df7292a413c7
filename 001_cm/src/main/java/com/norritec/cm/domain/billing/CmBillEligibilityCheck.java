/*
 * Contract for a customer class bill eligibility algorithm: callers pass the billing context
 * through the setters, call invoke, then read the verdict from getBillEligibility. In the
 * implementation shown, only the account and the window end date feed the check.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.BillEligibilityLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billEligibility.CustomerClassBillEligibilityAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

import java.math.BigInteger;

public abstract interface CmBillEligibilityCheck
  extends BusinessComponent, CustomerClassBillEligibilityAlgorithmSpot
{
  /**
   * The outcome after invoke; the implementation shown starts at SHOULD_CHECK_NEXT_ALGORITHM and
   * may switch to IS_NOT_ELIGIBLE.
   */
  public abstract BillEligibilityLookup getBillEligibility();
  
  /**
   * The implementation shown reads the account in invoke, so it must be set first.
   */
  public abstract void setAccount(Account paramAccount);
  
  public abstract void setAccountingDate(Date paramDate);
  
  public abstract void setAllowEstimation(Bool paramBool);
  
  public abstract void setBill(Bill paramBill);
  
  public abstract void setBillCycle(BillCycle paramBillCycle);
  
  public abstract void setBillDate(Date paramDate);
  
  public abstract void setBillProcessSequence(BigInteger paramBigInteger);
  
  public abstract void setCustomerClass(CustomerClass paramCustomerClass);
  
  public abstract void setCutoffDate(Date paramDate);
  
  public abstract void setEstimateDate(Date paramDate);
  
  public abstract void setServiceAgreement(ServiceAgreement paramServiceAgreement);
  
  public abstract void setShouldAssignSequenceNumber(Bool paramBool);
  
  public abstract void setShouldFreezeCompleteBill(Bool paramBool);
  
  public abstract void setUseCutoffDate(Bool paramBool);
  
  /**
   * Supplies the month and year that invoke matches bill segment end dates against.
   */
  public abstract void setWindowEndDate(Date paramDate);
  
  public abstract void setWindowStartDate(Date paramDate);
  
  /**
   * Runs the check using the values set beforehand.
   */
  public abstract void invoke();
}
