/*
 * Decides whether an account meets a collection condition. It finds the latest completed bill date
 * and totals the current balances of active SAs whose debt class matches the supplied one. It then
 * offsets that total by the payoff balance of a deposit-class SA. The result is TRUE when the net
 * is at least zero and the days since that bill exceed noDaysOutstanding. setAccount and
 * setDebtClass must be called before invoke, and getIsConditionSatisfied returns the result
 * afterwards.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CollectionConditionPriorityLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.collectionClassControl.algorithm.collection.CollectionClassControlCollectionAlgorithmSpot;
import com.norritec.ccb.domain.admin.collectionClassControl.entity.CollectionClassControl;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @Algorithm
 */
@SuppressWarnings("rawtypes")
public class CmCollectionProcessControlDebtSA_Impl
	extends
		CmCollectionProcessControlDebtSA_Gen
	implements
		CollectionClassControlCollectionAlgorithmSpot {

	int numberDaysOutstanding = 0;
	Account account;
	DebtClass dbClass_Cd;
	Account_Id account_Id;
	String dbClass_Id;
	DateInterval di;
	Long daysold;
	Date maxDate;
	Long daysoldLongValue;
	String debtClassSA;
	Query accBillQuery;
	Date finalDate;
	Double sumOtherSa = 0.0;
	Double sumDebtDepositSa = 0.0;
	Double cumulativeSa = 0.0;
	List dateList = new ArrayList();
	Bool boolValue = Bool.FALSE;

	public CmCollectionProcessControlDebtSA_Impl() {
		super();
	}

	/**
	 * Returns true if the conditions are satisfied.
	 */
	public Bool getIsConditionSatisfied() {
		return boolValue;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	/**
	 * This setter and the next two ignore their arguments; the result uses only the account and
	 * debt class.
	 */
	public void setCollectionClassControl(
			CollectionClassControl collectionClassControl) {
	}

	public void setCollectionConditionAlgorithm(
			Algorithm collectionConditionAlgorithm) {
	}

	public void setCollectionConditionPriority(
			CollectionConditionPriorityLookup collectionConditionPriority) {
	}

	public void setDebtClass(DebtClass debtClass) {
		dbClass_Cd = debtClass;
	}

	public void invoke() {

		Lookup saStatus = ServiceAgreementStatusLookup.constants.ACTIVE;
		Lookup billStatus = BillStatusLookup.constants.COMPLETE;
		account_Id = account.getId();

		accBillQuery = createQuery(
				" from Bill bil where bil.account= :account and bil.billStatus = :statuscomplete");
		accBillQuery.bindEntity("account", account_Id.getEntity());
		accBillQuery.bindLookup("statuscomplete", billStatus);

		for (Iterator billIter = accBillQuery.list().listIterator(); billIter
				.hasNext();) {
			Bill bil = (Bill) billIter.next();
			maxDate = bil.getBillDate();
			this.dateList.add(maxDate);
		}

		for (Iterator i = dateList.iterator(); i.hasNext();) {
			Date date = (Date) i.next();
		}

		// Latest completed bill date first
		Collections.sort(dateList, Collections.reverseOrder());

		// Without a completed bill there is no bill-date age, so the condition is not satisfied.
		if (dateList.isEmpty()) {
			boolValue = Bool.FALSE;
			return;
		}
		// After the descending sort, index 0 is the most recent completed bill date.
		finalDate = (Date) dateList.get(0);

		System.out.println(
				new StringBuilder().append("******************************finalDate")
						.append(finalDate.toString()).toString());

		Query saQuery = createQuery(
				"from ServiceAgreement sa where sa.account = :account and sa.status = :statusActive ");
		saQuery.bindEntity("account", account.getId().getEntity());
		saQuery.bindLookup("statusActive", saStatus);

		// Read here, so a missing parameter surfaces only when the account has a completed bill.
		numberDaysOutstanding = getNoDaysOutstanding().intValue();
		dbClass_Id = dbClass_Cd.getId().getIdValue();

		for (Iterator iterator = saQuery.list().iterator(); iterator.hasNext();) {
			ServiceAgreement sa = (ServiceAgreement) iterator.next();

			debtClassSA = sa.getId().getEntity()
					.getServiceAgreementType().getDebtClass().getId().getIdValue();

			// Only the SA's debt class is trimmed before the case-insensitive match against the
			// supplied class id.
			if (debtClassSA.trim().equalsIgnoreCase(this.dbClass_Id)) {
				sumOtherSa = sumOtherSa + (sa.getId()
						.getEntity()).getFinancialBalances().getCurrentAmount()
								.getAmount().doubleValue();
			}

			if (debtClassSA.trim().equalsIgnoreCase("DEP")) {
				// This is assigned rather than added, so the last DEP SA in query order sets the
				// value, stored negated.
				sumDebtDepositSa = -(sa.getId()
						.getEntity()).getPayoffBalance().getAmount().doubleValue();
			}

			// The age is the same on every pass, since both dates are fixed for the loop. With no
			// active SA it is never computed here, and a null age makes the condition false.
			di = getSystemDateTime().getDate().difference(finalDate);
			daysoldLongValue = di.getTotalDays();

		}

		// Subtracting the negated payoff adds it back: balances of 120 and a deposit payoff of 50
		// give 120 - (-50) = 170.
		cumulativeSa = sumOtherSa - sumDebtDepositSa;

		// The age test is strict: with noDaysOutstanding 30, a bill 45 days old passes but one
		// exactly 30 days old does not.
		if (cumulativeSa >= 0 && daysoldLongValue != null
				&& daysoldLongValue > numberDaysOutstanding) {
			boolValue = Bool.TRUE;

		} else {
			boolValue = Bool.FALSE;
		}
	}

}
