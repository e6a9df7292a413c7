/*
 * Declares the contract for a customer-class post-bill-completion algorithm. The framework sets
 * the completed bill and calls invoke, and the other methods expose the steps an implementation
 * works through: bill and rebate amounts as BigDecimal values, a bill characteristic value and
 * flag, and an account's service agreement id.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

import java.util.List;

public interface CmCalcPayRebateAmount extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot {
	public abstract void setBill(Bill bill);

	public abstract void invoke();

	public abstract String getBillCharTypeValue(Bill bill);

	public abstract BigDecimal calculateBillAmount(Bill bill);

	/**
	 * Takes bill segment ids rather than a bill, so the caller gathers the segments before asking
	 * for the amount.
	 */
	public abstract BigDecimal calculateRebateAmount(List<BillSegment_Id> billSegmentIds);

	public abstract Boolean getBillCharVal(Bill bill);

	public abstract String getSAId(Account account);
}
