package com.norritec.cm.domain.creditCollection.collectionClass;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.CollectionConditionPriorityLookup;
import com.norritec.ccb.domain.admin.collectionClassControl.algorithm.collection.CollectionClassControlCollectionAlgorithmSpot;
import com.norritec.ccb.domain.admin.collectionClassControl.entity.CollectionClassControl;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmDepositCollectionAlgComp_Impl extends
		CmDepositCollectionAlgComp_Gen implements
		CollectionClassControlCollectionAlgorithmSpot {

	private final static Logger logger = LoggerFactory
			.getLogger(CmDepositCollectionAlgComp_Impl.class);

	Account account;
	DebtClass debtClass;
	DebtClass depositDebtClass;
	String depositAmount;
	BigInteger noOfDaysOutstanding;
	Money currentBalance;
	/**
	 * Every Money built here uses this currency, so the running sum and the threshold compare in
	 * the same unit.
	 */
	Currency_Id currency_Id = new Currency_Id("INR");
	/**
	 * Starts FALSE, and this class only ever sets it to TRUE.
	 */
	Bool isValidCurrentBalance = Bool.FALSE;

	/**
	 * @return isValidCurrentBalance A boolean result from invoke() method
	 */
	@Override
	public Bool getIsConditionSatisfied() {
		return isValidCurrentBalance;
	}

	/**
	 * @param account
	 *            The account whose deposit balance is checked.
	 */
	@Override
	public void setAccount(Account account) {
		this.account = account;
	}

	/**
	 * @param collectionClassControl
	 *            The Collection Class Control.
	 * 
	 */
	@Override
	public void setCollectionClassControl(
			CollectionClassControl collectionClassControl) {
		// This check does not use the collection class control.
		return;
	}

	/**
	 * @param collectionConditionAlgorithm
	 *            The Collection Condition Algorithm Linked To This Spot.
	 * 
	 */
	@Override
	public void setCollectionConditionAlgorithm(Algorithm collectionConditionAlgorithm) {
		// The linked algorithm is not used by this check.
		return;

	}

	/**
	 * @param collectionConditionPriority
	 *            The Collection Condition Priority
	 * 
	 */
	@Override
	public void setCollectionConditionPriority(
			CollectionConditionPriorityLookup collectionConditionPriority) {
		// Priority does not affect this check.
		return;

	}

	/**
	 * @param debtClass
	 *            The Debt Class Of The Active Debt.
	 */
	@Override
	public void setDebtClass(DebtClass debtClass) {
		this.debtClass = debtClass;
	}

	/**
	 * Code The Logic To Decide If The Condition Is Met.
	 */
	@Override
	public void invoke() {
		// Validate the Algorithm Framework Parameters.
		validateParameters();
		// The sum starts at zero, so an account with no matching service agreements only passes
		// when the threshold is negative.
		Money sumOfCurrentBalance = new Money(BigDecimal.ZERO, currency_Id);

		// Sum the current balances of the account's deposit SAs.
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) (account));
		List<ServiceAgreement> saList = saQuery.list();

		// Every service agreement of the account is loaded, and the debt class filter is applied
		// in memory below.
		for (ServiceAgreement sAgmt : saList) {
			// Null entries in the result list are skipped.
			if (notNull(sAgmt)) {
				// Only service agreements whose type carries the deposit debt class from parameter
				// 0 count toward the sum.
				if (sAgmt.getServiceAgreementType().getDebtClass().getId()
						.equals(depositDebtClass.getId())) {
					this.currentBalance = sAgmt.getCurrentBalance();
					sumOfCurrentBalance = sumOfCurrentBalance.add(currentBalance);
				}
			}

		}
		// With balances 300 and 200 the sum is 500. A threshold of "400" passes, but "500" does
		// not, because the test is strict.
		validateCurrentBalanceWithDepositThreshold(sumOfCurrentBalance);
		}

	/**
	 * Validate the Algorithm Framework Parameters.
	 */
	private void validateParameters() {
		// Each getter reports a missing parameter, so the fields are assigned only when values are
		// present.
		if (notNull(getDepositDebtClass()))
			depositDebtClass = getDepositDebtClass();
		if (notNull(getDepositThresholdAmount()))
			depositAmount = getDepositThresholdAmount();
		noOfDaysOutstanding = getNoOfDaysOutstanding();
	}

	/**
	 * validate the DepositThreshold Amount.
	 */
	private void validateCurrentBalanceWithDepositThreshold(Money sMoney) {
		// The threshold text from parameter 1 is parsed in the fixed currency.
		Money depositThresholdAmount = new Money(depositAmount, currency_Id);
		if (sMoney.isGreaterThan(depositThresholdAmount)) {
			isValidCurrentBalance = Bool.TRUE;

			logger.info("CurrentBalance With DepositThreshold validated");
		}
	}
}
