/*
 * Cancels an account's active severance process when the account's summed current balances for two
 * configured debt classes are both below their configured thresholds. invoke first loads the four
 * soft parameters into fields. It then queries every service agreement of the account, summing
 * current balances per debt class and remembering an agreement whose service type is E. The
 * threshold check calls cancelSeveranceProcess only when both sums are lower, and that method
 * cancels the active severance process on the remembered agreement if its template allows
 * auto-cancel. setAccount must run before invoke because the agreement query binds that field.
 */
package com.norritec.cm.domain.creditCollection.debtClass;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.debtClass.algorithm.severanceProcess.DebtClassSeveranceProcessCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public  class CmCancelSeveranceProcessAlgComp_Impl extends CmCancelSeveranceProcessAlgComp_Gen implements DebtClassSeveranceProcessCancellationAlgorithmSpot {

private static final Logger logger = LoggerFactory.getLogger(CmCancelSeveranceProcessAlgComp_Impl.class);

	/**
	 * Set by setAccount and bound into the agreement query in invoke.
	 */
	Account account;
	DebtClass debtClass;
	/**
	 * Filled by validateParameters from soft parameters 0 and 2; each agreement's debt class id is
	 * compared against these ids.
	 */
	DebtClass depositDebtClass;
	DebtClass utilityDebtClass;
	/**
	 * Threshold strings from soft parameters 1 and 3, turned into Money only when the comparison
	 * runs.
	 */
	String depositAmount;
	String utilityAmount;
	/**
	 * Hold the balance of the last agreement added to each sum; the sums themselves are locals in
	 * invoke.
	 */
	Money depositCurrentBalance;
	Money utilityCurrentBalance;
	
	/**
	 * Every Money built here, sums and thresholds alike, uses this currency, so both sides of each
	 * comparison share one currency.
	 */
	Currency_Id currency_Id=new Currency_Id("INR");
	/**
	 * Null when no agreement of service type E was found, in which case cancelSeveranceProcess
	 * returns without querying.
	 */
	ServiceAgreement serviceAgreement;
	@Override
	public Money getArrearsAmount() {
		return null;
	}

	@Override
	public Bool getDoesActiveSeveranceProcessExist() {
		return null;
	}

	@Override
	public void setAccount(Account account) {
		this.account = account;
	}

	@Override
	public void setDebtClass(DebtClass debtClass) {
		this.debtClass = debtClass;
	}

	@Override
	public void setMustUseInputPayPlan(Bool mustUseInputPayPlan) {

	}

	@Override
	public void setPayPlanCurrentScheduledDate(Date payPlanCurrentScheduledDate) {

	}

	@Override
	public void setPayPlanCurrentTotalAmount(Money payPlanCurrentTotalAmount) {

	}

	@Override
	public void setPayPlanFutureScheduledDate(Date payPlanFutureScheduledDate) {

	}

	@Override
	public void setPayPlanFutureTotalAmount(Money payPlanFutureTotalAmount) {

	}

	ServiceAgreement_Id serviceAgreement_Id;
	@Override
	public void setPaymentPlan(PaymentPlan paymentPlan) {

	}

	@Override
	public void invoke() {
		/**Validate Parameters**/
		validateParameters();
		/**Validate Current Balance of Deposit Debt Class and Utility Debt Class is under threshold **/
		Money sumOfDepositCurrentBalance=new Money(BigDecimal.ZERO,currency_Id);
		// Both sums start at zero, so a class with no matching agreements sums to zero and passes
		// any positive threshold.
		Money sumOfUtilityCurrentBalance= new Money(BigDecimal.ZERO,currency_Id);
		
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		for(ServiceAgreement agreement : saList)
		{	
			if(notNull(agreement))
			{	
				// The deposit and utility checks are separate ifs, so an agreement whose debt
				// class matches both parameters adds to both sums.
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
				// The severance process is looked up on the account's service agreement of service type "E"
				if(agreement.getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim().equalsIgnoreCase("E")){
					// Later matches overwrite earlier ones, so with several type E agreements only
					// the last in list order is used.
					serviceAgreement = agreement;
				}
			}
		}

		// Example: thresholds 500 and 1000, deposit balances 200 and 100, utility balance 1200
		// give sums 300 and 1200; 300 is below 500 but 1200 is not below 1000, so nothing is
		// cancelled.
		validateCurrentBalanceWithDepositThreshold(sumOfDepositCurrentBalance, sumOfUtilityCurrentBalance);
		
	}
	/**
	 * Each generated getter reports a missing required parameter and checks that debt class
	 * entities exist; the results are cached for the loop and the comparison.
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
		// Both comparisons are strict, so a sum equal to its threshold keeps the process.
		if(depositMoney.isLessThan(depositThresholdAmount) 
			&& 	utilityMoney.isLessThan(utilityThresholdAmount)){
			cancelSeveranceProcess();
		}
	}

	private void cancelSeveranceProcess(){
		if (serviceAgreement == null){
			return;
		}
		serviceAgreement_Id = serviceAgreement.getId();
		Query<SeveranceProcess> sevProcQuery = createQuery(" from SeveranceProcess sevProc" +
				" where sevProc.serviceAgreement=:sa and sevProc.severanceStatus=:sevProcStatusLookUp ");
		sevProcQuery.bindEntity("sa", serviceAgreement);
		sevProcQuery.bindLookup("sevProcStatusLookUp", SeveranceStatusLookup.constants.ACTIVE);
		// firstRow is called twice, so the query runs again to fetch the process; only that first
		// active process is handled.
		if (notNull(sevProcQuery.firstRow())){
			SeveranceProcess severanceProcess = sevProcQuery.firstRow();
			SeveranceProcessTemplate_Id processTemplate_Id = severanceProcess.getSeveranceProcessTemplateId();
			// A process whose template does not allow auto-cancel stays active even when both
			// balances are under threshold.
			if (processTemplate_Id.getEntity().getIsAutoCancel().isTrue()){
				severanceProcess.cancel(SeveranceStatusReasonLookup.constants.CANCELEDBY_SYSTEM,Bool.TRUE);
				logger.info("Severance Process Cancelled");
			}

		}
	}
	
	
}
