package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

/**
 * Bill lookups for an account and service agreement. Get an instance through Factory, which asks
 * the current session for the registered implementation.
 */
public interface CmBillUtil extends BusinessComponent {
	/*
	 * This function will return that completed bill using below condition 1. Look at the ci_anti_tmpl using BillAntiTmpl as
	 * feature 2. BillArrearsInd=Y, get the input_parm value say "P" its corresponding FK_1_REF_LIST value i.e., MixRe 3. Now for that
	 * use the above FK_1_REF_LIST_VAL value match the ci_bi_fk_bs's ALG_CD 4. If match found get the OPTION_VALUE and
	 * FK_1_REF_VAL(its match in list) printflag OnOffcycle flag CalcComp
	 * 
	 * 5. Take the bill date which is latest bill date for SA/Acct
	 */

	public Bill findLastCompletedBill(Account_Id acctId, ServiceAgreement_Id serviceAgreementId, Bool isOnCycle);

	/**
	 * Finds a bill from the account, the service agreement and the bill due date given.
	 */
	public Bill getBillUsingSAAndBillDueDate(Account_Id acctId, ServiceAgreement_Id serviceAgreementId,Date billDueDate);

	/**
	 * The factory for this business component.
	 */
	public static class Factory {

		public static CmBillUtil newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CmBillUtil.class);
		}
	}

}
