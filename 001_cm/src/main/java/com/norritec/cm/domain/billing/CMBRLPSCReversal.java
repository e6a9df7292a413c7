/*
 * Declares a customer-class bill-completion algorithm. Its setters take in bill data, bill date,
 * accounting date and currency, and getBillData hands the bill data back. Beyond the spot's
 * members, it adds a lookup from an account id to a service agreement id and a step that takes no
 * arguments and returns nothing. What these two do is left to implementing classes.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public interface CMBRLPSCReversal
extends
	BusinessComponent,
	CustomerClassBillCompletionAlgorithmSpot
	{
	Bool getAllowBillReopen();

	BillData getBillData();

	void setAccountingDate(Date accountingDate);

	void setBillData(BillData billData);

	void setBillDate(Date billDate);

	void setCurrency(Currency currency);

	void invoke();

	ServiceAgreement_Id getSurchargeSA(Account_Id accountId);

	void createLPSCReversalAdjustment();
	}
