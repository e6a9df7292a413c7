/*
 * Stand-in for the host framework: the algorithm spot CustomerClassBillEligibilityAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.billEligibility;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.BillEligibilityLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import java.math.BigInteger;

public interface CustomerClassBillEligibilityAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setAccountingDate(Date date);

	void setAllowEstimation(Bool bool);

	void setBill(Bill bill);

	void setBillCycle(BillCycle billCycle);

	void setBillDate(Date date);

	void setBillProcessSequence(BigInteger bigInteger);

	void setCustomerClass(CustomerClass customerClass);

	void setCutoffDate(Date date);

	void setEstimateDate(Date date);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void setShouldAssignSequenceNumber(Bool bool);

	void setShouldFreezeCompleteBill(Bool bool);

	void setUseCutoffDate(Bool bool);

	void setWindowEndDate(Date date);

	void setWindowStartDate(Date date);

	BillEligibilityLookup getBillEligibility();
}
