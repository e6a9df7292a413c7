/*
 * Defines the payment amount calculation algorithm spot. A caller passes the context through the
 * setters, calls invoke, and then reads getAutopayAmount and getIsAutopayAmountOk.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.AutopayCalculationBaseLookup;
import com.norritec.ccb.api.lookup.AutopayCalculationTriggerLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.common.installation.algorithm.paymentAmount.PaymentAmountCalculationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public interface CM_PayAmt extends BusinessComponent, PaymentAmountCalculationAlgorithmSpot {
    /**
     * Holds the result of the most recent invoke.
     */
    Money getAutopayAmount();

    Bool getIsAutopayAmountOk();

    void setAccount(Account account);

    void setAutopayCalculationBase(AutopayCalculationBaseLookup autopayCalculationBase);

    void setAutopayCalculationTrigger(AutopayCalculationTriggerLookup autopayCalculationTrigger);

    void setAutopayDate(Date autopayDate);

    void setBill(Bill bill);

    void setDoesAmountExceedLimit(Bool doesAmountExceedLimit);

    /**
     * Runs the calculation. It must come after the setters and before the getters, because the
     * getters only return what invoke stored.
     */
    void invoke();

}
