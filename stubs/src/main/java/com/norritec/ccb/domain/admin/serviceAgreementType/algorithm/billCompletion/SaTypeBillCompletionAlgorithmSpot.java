/*
 * Stand-in for the host framework: the algorithm spot SaTypeBillCompletionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.billCompletion;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface SaTypeBillCompletionAlgorithmSpot extends AlgorithmSpot {

	void setAccountingDate(Date date);

	void setBill(Bill bill);

	void setBillCycle(BillCycle billCycle);

	void setBillData(BillData billData);

	void setBillDate(Date date);

	void setEndDate(Date date);

	void setSbmVarLog(String messageCode, String sbmId);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void setServiceAgreementType(ServiceAgreementType serviceAgreementType);

	void setStartDate(Date date);

	Bool getAllowBillReopening();

	BillData getBillData();

	Bool getDoMultipleBillingRelationshipsExist();

	Bool getIsFtProcessAdded();

	Bool getIsFtTransferred();

	Bool getShouldSkipRemainingAlgorithms();

	boolean isCalledThroughBatch();
}
