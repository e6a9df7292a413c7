/*
 * Cancels an account's active collection process when the account's summed current balances for
 * two configured debt classes are both below their configured thresholds. invoke loads the four
 * soft parameters and sums the current balances of the account's service agreements per debt
 * class. It passes the sums to the threshold check, which calls cancelCollectionProcess only when
 * both are lower. That method takes the first active collection process on the account, marks it
 * inactive through its DTO and saves, then calls cancel only if the entity still reads active.
 * setAccount must run before invoke because both queries bind that field.
 */
package com.norritec.cm.domain.creditCollection.debtClass;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.CollectionStatusLookup;
import com.norritec.ccb.api.lookup.CollectionStatusReasonLookup;
import com.norritec.ccb.domain.admin.debtClass.algorithm.collectionProcess.DebtClassCollectionProcessAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcess;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcess_DTO;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public  class CmCancellCollectionProcessAlgComp_Impl extends CmCancellCollectionProcessAlgComp_Gen
		implements DebtClassCollectionProcessAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmCancellCollectionProcessAlgComp_Impl.class);

	/**
	 * Set by setAccount and bound both in the agreement query and in the collection process query.
	 */
	Account account;
	DebtClass debtClass;
	/**
	 * Filled by validateParameters from soft parameters 0 and 2; agreements are matched to these
	 * by debt class id.
	 */
	DebtClass depositDebtClass;
	DebtClass utilityDebtClass;
	/**
	 * Threshold strings from soft parameters 1 and 3, parsed into Money only at comparison time.
	 */
	String depositAmount;
	String utilityAmount;
	Money depositCurrentBalance;
	Money utilityCurrentBalance;

	/**
	 * Sums and thresholds all use this currency, so each comparison is between amounts of one
	 * currency.
	 */
	Currency_Id currency_Id=new Currency_Id("INR");


	@Override
	public Money getArrearsAmount() {
		return null;
	}

	@Override
	public Money getCancellationThresholdAmount() {
		return null;
	}

	@Override
	public Bool getDoesActiveCollectionProcessExist() {
		return null;
	}

	@Override
	public void setAccount(Account account) {
		this.account = account;
	}

	@Override
	public void setCalculateOnlySwitch(Bool calculateOnlySwitch) {

	}

	/**
	 * Stores the debt class passed in, which invoke does not read; matching uses the
	 * soft-parameter debt classes instead.
	 */
	@Override
	public void setDebtClas(DebtClass debtClass) {
		this.debtClass = debtClass;
	}

	@Override
	public void setMustUseInputPaymentPlan(Bool mustUseInputPaymentPlan) {

	}

	@Override
	public void setPaymentPlanCurrentScheduledDate(Date paymentPlanCurrentScheduledDate) {

	}

	@Override
	public void setPaymentPlanCurrentTotalAmount(Money paymentPlanCurrentTotalAmount) {

	}

	@Override
	public void setPaymentPlanDTO(PaymentPlan_DTO paymentPlanDTO) {

	}

	@Override
	public void setPaymentPlanFutureScheduledDate(Date paymentPlanFutureScheduledDate) {

	}

	@Override
	public void setPaymentPlanFutureTotalAmount(Money paymentPlanFutureTotalAmount) {

	}

	@Override
	public void invoke() {

		/**Validate Parameters**/
		validateParameters();
		/**Validate Current Balance of Deposit Debt Class and Utility Debt Class is under threshold **/
		Money sumOfDepositCurrentBalance=new Money(BigDecimal.ZERO,currency_Id);
		// Starting at zero means a class with no matching agreements sums to zero and is below any
		// positive threshold.
		Money sumOfUtilityCurrentBalance= new Money(BigDecimal.ZERO,currency_Id);

		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		for(ServiceAgreement agreement : saList)
		{	
			if(notNull(agreement))
			{	
				// The two checks are separate ifs, so an agreement whose debt class equals both
				// parameters counts toward both sums.
				if(agreement.getServiceAgreementType().getDebtClass()
						.getId().equals(depositDebtClass.getId())){
					depositCurrentBalance=agreement.getCurrentBalance();
					sumOfDepositCurrentBalance=sumOfDepositCurrentBalance.add(depositCurrentBalance);
				}
				if (agreement.getServiceAgreementType().getDebtClass().
						getId().equals(utilityDebtClass.getId())){
					utilityCurrentBalance=agreement.getCurrentBalance();
					sumOfUtilityCurrentBalance=sumOfUtilityCurrentBalance.add(utilityCurrentBalance);
				}
			}
		}


		// Example: thresholds 500 and 1000 with deposit sum 300 and utility sum 800 are both
		// lower, so cancellation runs; a utility sum of exactly 1000 would stop it.
		validateCurrentBalanceWithDepositThreshold(sumOfDepositCurrentBalance, sumOfUtilityCurrentBalance);

	}
	/**
	 * Each generated getter reports a missing required parameter and checks that debt class
	 * entities exist; the results are cached in fields for invoke.
	 */
	private void validateParameters(){
		depositDebtClass=this.getDepositDebtClass();
		utilityDebtClass=this.getUtilityDebtClass();
		depositAmount=this.getDepositThresholdAmount();
		utilityAmount=this.getUtilityThresholdAmount();
	}

	private void validateCurrentBalanceWithDepositThreshold(Money depositMoney,Money utilityMoney){

		Money depositThresholdAmount=new Money(depositAmount,currency_Id);
		Money utilityThresholdAmount=new Money(utilityAmount,currency_Id);
		// Both comparisons are strict and must both hold.
		if(depositMoney.isLessThan(depositThresholdAmount)
				&&  utilityMoney.isLessThan(utilityThresholdAmount)){
			cancelCollectionProcess();

		}
	}

	private void cancelCollectionProcess(){
		// The search is by account, not by service agreement, so any active collection process on
		// the account can match.
		Query<CollectionProcess> cpQuery = createQuery(" from CollectionProcess cp" +
				" where cp.account=:acct and cp.collectionProcessStatus=:cpStatusLookUp ");
		cpQuery.bindEntity("acct", account);
		cpQuery.bindLookup("cpStatusLookUp", CollectionStatusLookup.constants.ACTIVE);
		// firstRow runs the query again on each call; only the first active process found is
		// changed.
		if (notNull(cpQuery.firstRow())){
			CollectionProcess_Id collectionProcess_Id =cpQuery.firstRow().getId();
			CollectionProcess_DTO collectionProcess_DTO = collectionProcess_Id.getEntity().getDTO();

			// Status and reason are changed on a DTO copy and only take effect on the entity
			// through setDTO below.
			collectionProcess_DTO.setCollectionProcessStatus(CollectionStatusLookup.constants.INACTIVE);
			collectionProcess_DTO.setCollectionStatusReason(CollectionStatusReasonLookup.constants.CANCELEDBY_SYSTEM);

			collectionProcess_Id.getEntity().setDTO(collectionProcess_DTO);
			// Changes are saved before the status is read again, so the check below sees the
			// stored state.
			saveChanges();
			logger.info("Collection Process Cancelled");
			// cancel is called only if the entity still reports active after the DTO update and
			// save.
			if (collectionProcess_Id.getEntity().getCollectionProcessStatus().isActive()){
				collectionProcess_Id.getEntity().cancel(CollectionStatusReasonLookup.constants.CANCELEDBY_SYSTEM);
			}

		}
	}
}
