package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassOverrideDueDateAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;

import java.math.BigInteger;

/**
 * Interface for the custom due date override algorithm.
 *
 */
public interface CmOverrideDueDateNew extends BusinessComponent,CustomerClassOverrideDueDateAlgorithmSpot {

  /**
   * Get the due date on a Bill.
   * 
   * @return The calculated due date (bill date plus number of days).
   */
  Date getDueDate();

  /**
   * Return a flag that indicates if the due date can be overridden.
   * 
   * @return Flag to Override the due date.
   */
  Bool getMustOverrideDueDate();

  /**
   * Return the new overridden due date for the Bill.
   * 
   * @return the new calculated due date (can be NULL if no change).
   */
  Date getOverrideDueDate();

  /**
   * Set the Account Entity on the Bill.
   * @parameter accountParam
   */
  void setAccount(Account accountParam);

  /**
   * Set the Bill Date on the Bill.
   * @parameter billDateParam
   */
  void setBillDate(Date billDateParam);

  /**
   * Set the CIS Entity on the Bill.
   * @parameter cisDivisionParam
   */
  void setCisDivision(CisDivision cisDivisionParam);

  /**
   * Set the Due Date on the Bill.
   * @parameter dueDateParam
   */
  void setDueDate(Date dueDateParam);

  /**
   * Set the number of days that should be added to this due date because bill date is
   *            later than expected.
   * @parameter newPropertyNumberOfDaysSkippedValue
   */
  void setNumberOfDaysSkipped(BigInteger newPropertyNumberOfDaysSkippedValue);

  /**
   * Set the number of days the due is set from the bill date.
   * @parameter newPropertyNumberOfDaysUntilDueValue
   */
  void setNumberOfDaysUntilDue(BigInteger newPropertyNumberOfDaysUntilDueValue);

  /**
   * This method will override the bill's due date.
   */
  void invoke();

  /**
   * Determine if the due date falls on a holiday based on the cis-division work calendar.
   */
  Bool isDueDtOnHoliday(Date date);
  
  /**
   * Determine next business day based on the cis-division work calendar.
   */
  Date checkNextDueDate(Date date);
  
  /**
   * Determine next business day based on the cis-customer class work calendar when not present in cis-division work calendar.
   */
  Date getFinalDueDt(Date billDate);
  
  /**
   * Both eligible-due-days setters take the same five arguments. isGovernment and isFinalBill are
   * java.lang.Boolean, so they can be null. mustOverrideDueDate is the framework Bool instead, so
   * a caller holding one type has to convert to the other before passing it.
   */
  void setEligibleDueDays(String eligibleDueDays, Boolean isGovernment, BinderMonthLookup billingFreqLkupVal, Boolean isFinalBill, Bool mustOverrideDueDate);
  /**
   * This is the EBILL counterpart of setEligibleDueDays and takes the same parameter list in the
   * same order.
   */
  void setEligibleDueDaysEBILL(String eligibleDueDays, Boolean isGovernment, BinderMonthLookup billingFreqLkupVal, Boolean isFinalBill, Bool mustOverrideDueDate);
  ServiceAgreement_Id getMasterSa();
  /**
   * This is a BigInteger day count, the same type used by setNumberOfDaysSkipped and
   * setNumberOfDaysUntilDue.
   */
  BigInteger getOverrideDaysDifference();

}
