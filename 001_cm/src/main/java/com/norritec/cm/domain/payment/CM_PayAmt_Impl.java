/*
 * Computes an autopay amount from the account alone. setAccount stores the account, and invoke
 * looks up its current balance through CMDispAmtForPayment_Impl and keeps it in accountDue.
 * getAutopayAmount then wraps that value as Money. The bill, date, trigger, base and limit inputs
 * are accepted but ignored, and the amount is never rejected.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.ccb.api.lookup.AutopayCalculationBaseLookup;
import com.norritec.ccb.api.lookup.AutopayCalculationTriggerLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.common.installation.algorithm.paymentAmount.PaymentAmountCalculationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.businesscomponent.CMDispAmtForPayment_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/*
 * Algorithm type: CM-PAYAMT
 * 
 * Payment amount calculation that returns the account's current balance as the autopay amount.
 */

public class CM_PayAmt_Impl extends CM_PayAmt_Gen implements PaymentAmountCalculationAlgorithmSpot {

    Account acc;
    /**
     * Starts at zero, so getAutopayAmount returns 0 when invoke has not run or no account was set.
     */
    BigDecimal accountDue = new BigDecimal("0");
    BigDecimal partialPayApproved = new BigDecimal("0");
    Integer partPayDays;

    ToDoEntry latestToDo;

    /**
     * The logger is keyed to the interface class, not to this implementation.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CM_PayAmt.class);

    @Override
    public Money getAutopayAmount() {
        // The currency is fixed to INR whatever the account's own currency is.
        return new Money(this.accountDue, new Currency_Id("INR"));

    }

    @Override
    public Bool getIsAutopayAmountOk() {
        // Returns TRUE on every call, so the calculated amount is never refused.
        return Bool.TRUE;
    }

    @Override
    public void setAccount(Account account) {

        acc = account;

    }

    @Override
    public void setAutopayCalculationBase(AutopayCalculationBaseLookup autopayCalculationBase) {

    }

    @Override
    public void setAutopayCalculationTrigger(AutopayCalculationTriggerLookup autopayCalculationTrigger) {

    }

    @Override
    public void setAutopayDate(Date autopayDate) {

    }

    @Override
    public void setBill(Bill bill) {

    }

    @Override
    public void setDoesAmountExceedLimit(Bool doesAmountExceedLimit) {

    }

    @Override
    public void invoke() {

        LOGGER.debug("In invoke of algorithm type: " + "CM-PAYAMT");
        // With no account, accountDue keeps its earlier value, which is zero on a new instance.
        if (!isNull(acc)) {
            Account_Id acc_Id = acc.getId();
            // The balance comes from CMDispAmtForPayment_Impl, and a new instance is made on each
            // call.
            this.accountDue = new CMDispAmtForPayment_Impl().getAccountCurrentBalance(acc_Id);
        }
        LOGGER.debug("Amount due for the account(Rounded to nearest deciaml): " + this.accountDue);

    }

}
