/*
 * Declares the contract for a payment distribution algorithm that plugs into the customer-class
 * payment distribution spot. Inputs are set through the setters: the account, payment, credit
 * amount, deposit class, match type and value, process date, and a starting bill, service
 * agreement or match event. invoke is then called, and results are read back through the getters:
 * the distribution list, the total distributed, the excess credit paid, the processing status and
 * whether to distribute. The debit/credit flag, match event, processing status, distribute flag
 * and the three start objects have both a setter and a getter, so each can be passed in and read
 * back.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.DebitCreditFlagLookup;
import com.norritec.ccb.api.lookup.DistributionAlgorithmStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassPaymentDistributionAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassPaymentDistributionData;
import com.norritec.ccb.domain.admin.depositClass.DepositClass;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.financial.matchEvent.entity.MatchEvent;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

import java.util.List;

public interface CmPaymentDistributionOnSAPriorityAndAge extends BusinessComponent, CustomerClassPaymentDistributionAlgorithmSpot {

    Money getExcessCreditAmountPaid();

    DebitCreditFlagLookup getIsDebitOrCredit();

    MatchEvent getMatchEvent();

    List<CustomerClassPaymentDistributionData> getPaymentDistributions();

    DistributionAlgorithmStatusLookup getProcessingStatus();

    Bool getShouldDistribute();

    Bill getStartBill();

    MatchEvent getStartMatchEvent();

    ServiceAgreement getStartServiceAgreement();

    Money getTotalAmountDistributed();

    void setAccount(Account account);

    void setCreditAmount(Money creditAmount);

    void setDepositClass(DepositClass depositClass);

    void setIsDebitOrCredit(DebitCreditFlagLookup isDebitOrCredit);

    void setMatchEvent(MatchEvent matchEvent);

    void setMatchType(MatchType matchType);

    void setMatchValue(String matchValue);

    void setPayment(Payment payment);

    void setProcessDate(Date processDate);

    void setProcessingStatus(DistributionAlgorithmStatusLookup processingStatus);

    void setShouldDistribute(Bool shouldDistribute);

    void setStartBill(Bill startBill);

    void setStartMatchEvent(MatchEvent startMatchEvent);

    void setStartServiceAgreement(ServiceAgreement startServiceAgreement);

    void invoke();
}
