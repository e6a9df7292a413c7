/*
 * Declares the bill-completion contract that CMBscVal_Gen and CMBscVal_Impl fulfil. The caller
 * sets the bill data, dates and currency, then calls invoke to run the check, while
 * getAllowBillReopen reports whether the bill may be reopened.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CMBscVal extends BusinessComponent,CustomerClassBillCompletionAlgorithmSpot {
    public Bool getAllowBillReopen();

    public BillData getBillData();

    public void setAccountingDate(Date accountingDate);

    public void setBillData(BillData billData);

    public void setBillDate(Date billDate);

    public void setCurrency(Currency currency);
    
    public void invoke();
    
}
