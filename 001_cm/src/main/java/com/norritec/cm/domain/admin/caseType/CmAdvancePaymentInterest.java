/*
 * Declares a customer-class bill-completion algorithm component that adds advance payment interest
 * helpers to the spot. Callers pass in bill data, dates and currency through setters, run invoke,
 * and can then read back the bill data and the bill-reopen flag. The other methods are lookups and
 * calculations over payments, bill factors, date-time ranges, bill characteristics and bill ids.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;

public interface CmAdvancePaymentInterest extends BusinessComponent,
		CustomerClassBillCompletionAlgorithmSpot {
	public Bool getAllowBillReopen();

	public BillData getBillData();

	public void setAccountingDate(Date accountingDate);

	public void setBillData(BillData billData);

	public void setBillDate(Date billDate);

	public void setCurrency(Currency currency);

	public void invoke();

	public Payment_Id getLastPaymentId(Account_Id acctId);

	/**
	 * Rates, day differences and interest in this contract use the ICU BigDecimal imported above,
	 * not java.math.BigDecimal, so implementations and callers must both use that class.
	 */
	public BigDecimal getCalRoi(BillFactor_Id billFactorID);

	public Boolean getPaymentValidDate(DateTime startDttm, Account_Id accountId,
			DateTime endDttm);

	public BigDecimal getDiffDays(DateTime paymentDttm, DateTime billDttm);

	public DateTime getfinalPayDttm(Payment_Id paymentId);

	public BigDecimal calculateInterest(BigDecimal balanceAmount,
			BigDecimal rateOfInterest, DateTime startDate, DateTime endDate);

	public String getBillCharTypeValue(Bill bill);

	public boolean checkForExistingBRBO(String billId);
}
