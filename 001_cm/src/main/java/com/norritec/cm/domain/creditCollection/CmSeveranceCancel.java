/*
 * Declares a severance process cancellation component for the debt class algorithm spot. Callers
 * set the account, debt class and payment plan, the plan's current and future scheduled dates and
 * totals, and whether the given plan must be used. They then call invoke and read whether an
 * active severance process exists and the arrears amount.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.debtClass.algorithm.severanceProcess.DebtClassSeveranceProcessCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan;

public interface CmSeveranceCancel extends BusinessComponent, DebtClassSeveranceProcessCancellationAlgorithmSpot {
    void setAccount(Account value);

    void setDebtClass(DebtClass value);

    void setPaymentPlan(PaymentPlan value);

    void setMustUseInputPayPlan(Bool value);

    Bool getDoesActiveSeveranceProcessExist();

    void setPayPlanCurrentScheduledDate(Date value);

    void setPayPlanCurrentTotalAmount(Money value);

    void setPayPlanFutureScheduledDate(Date value);

    void setPayPlanFutureTotalAmount(Money value);

    Money getArrearsAmount();

    void invoke();
}
