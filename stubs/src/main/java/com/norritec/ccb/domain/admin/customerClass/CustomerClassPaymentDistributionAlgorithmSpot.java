/*
 * Stand-in for the host framework: the algorithm spot CustomerClassPaymentDistributionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.DebitCreditFlagLookup;
import com.norritec.ccb.api.lookup.DistributionAlgorithmStatusLookup;
import com.norritec.ccb.domain.admin.depositClass.DepositClass;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.financial.matchEvent.entity.MatchEvent;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import java.util.List;

public interface CustomerClassPaymentDistributionAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setCreditAmount(Money money);

	void setDepositClass(DepositClass depositClass);

	void setIsDebitOrCredit(DebitCreditFlagLookup debitCreditFlagLookup);

	void setMatchEvent(MatchEvent matchEvent);

	void setMatchType(MatchType matchType);

	void setMatchValue(String string);

	void setPayment(Payment payment);

	void setProcessDate(Date date);

	void setProcessingStatus(DistributionAlgorithmStatusLookup distributionAlgorithmStatusLookup);

	void setShouldDistribute(Bool bool);

	void setStartBill(Bill bill);

	void setStartMatchEvent(MatchEvent matchEvent);

	void setStartServiceAgreement(ServiceAgreement serviceAgreement);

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
}
