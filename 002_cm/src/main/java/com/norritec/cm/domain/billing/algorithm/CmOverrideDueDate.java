/*
 * Contract for a customer-class algorithm that may override a bill's due date. The caller supplies
 * the account, bill date, division, current due date and day counts through the setters, then
 * calls invoke. It reads back whether the due date must be overridden, and to which date. Further
 * methods test a date against holidays, move to a next or final due date, set the eligible due
 * days for a binder month, and expose the master SA and a day difference.
 */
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

public interface CmOverrideDueDate extends BusinessComponent, CustomerClassOverrideDueDateAlgorithmSpot {

	public Date getDueDate();

	public Bool getMustOverrideDueDate();

	public Date getOverrideDueDate();

	public void setAccount(Account account);

	public void setBillDate(Date billDate);

	public void setCisDivision(CisDivision cisDivision);

	public void setDueDate(Date dueDate);

	public void setNumberOfDaysSkipped(BigInteger number);

	public void setNumberOfDaysUntilDue(BigInteger days);

	/** Basic algorithm invoked here. */
	public void invoke();

	public Bool isDueDtOnHoliday(Date dueDate);
	public Date checkNextDueDate(Date dueDate);
	public Date getFinalDueDt(Date dueDate);
    public void setEligibleDueDays(String monthNm, Boolean sundayFlg, BinderMonthLookup binderMnth, Boolean nxtMnthFlg, Bool leapFlg); 
    public ServiceAgreement_Id getMasterSa();
    public BigInteger getOverrideDaysDifference();

}
