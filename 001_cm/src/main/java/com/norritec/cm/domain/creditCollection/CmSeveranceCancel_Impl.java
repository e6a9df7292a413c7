/*
 * For one account and debt class, compares what is owed with what cash deposits cover, and
 * deactivates severance processes once deposits are enough. invoke totals the current amounts of
 * the financial transactions on the account's service agreements in that debt class. It also
 * totals the payoff amounts of the financial transactions on the account's cash-deposit service
 * agreements. When deposits are at least the balance, it marks each severance process on the
 * debt-class service agreements INACTIVE with a system comment. setAccount and setDebtClass must
 * be called before invoke, which reads both at once.
 */
package com.norritec.cm.domain.creditCollection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SpecialRoleLookup;
import com.norritec.ccb.domain.admin.debtClass.algorithm.severanceProcess.DebtClassSeveranceProcessCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmSeveranceCancel_Impl extends CmSeveranceCancel_Gen implements DebtClassSeveranceProcessCancellationAlgorithmSpot{
	Logger logger = LoggerFactory.getLogger(CmSeveranceCancel_Impl.class);
	/**
	 * Set only through setDebtClass; invoke uses its id both for logging and as the dcId bind
	 * value.
	 */
	DebtClass debtClass;
	Account acct;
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
		acct = account;
	}
	@Override
	public void setDebtClass(DebtClass debtClass) {
		this.debtClass = debtClass;
	}
	/**
	 * The pay plan inputs from here through setPaymentPlan are accepted and discarded; the result
	 * depends only on the account and debt class.
	 */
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
	@Override
	public void setPaymentPlan(PaymentPlan paymentPlan) {
		
	}
	
	/**
	 * Running sums start at zero when the instance is created and are only ever added to in
	 * invoke.
	 */
	BigDecimal totalCurAmt = BigDecimal.ZERO;
	BigDecimal thrAmount = BigDecimal.ZERO;
	BigDecimal payoffAmt = BigDecimal.ZERO;
	@Override
	public void invoke() {
		logger.info("Account Id: "+acct.getId().getIdValue());
		logger.info("Debt Class Id: "+debtClass.getId().getIdValue());
		// The optional threshold (soft parameter 0) is null when it is not configured.
		thrAmount = getDebtClassCancelThreshold();
		// The subquery links each service agreement to its type by type code, the type to its debt
		// class and the agreement to its account, keeping only the bound account and debt class.
		String currAmtCalc = " from FinancialTransaction ft  where ft.serviceAgreement.id in( select sa.id from ServiceAgreement sa,  ServiceAgreementType sat, DebtClass dc, Account ac where sa.serviceAgreementType.id.saType=sat.id.saType and sat.debtClass=dc.id and ac.id=sa.account and ac.id=:acctId and dc.id=:dcId )"; 
		Query currAmtCalcQuery = createQuery(currAmtCalc);
		currAmtCalcQuery.bindId("acctId", acct.getId());
		currAmtCalcQuery.bindId("dcId", debtClass.getId());
		List<FinancialTransaction> ftList = currAmtCalcQuery.list();
		// An empty result leaves the total at zero.
		for(FinancialTransaction ft:ftList){
			totalCurAmt = totalCurAmt.add(ft.getCurrentAmount().getAmount());
		}
		// Selects transactions on the account's service agreements whose type has the cash deposit
		// special role, whatever their debt class.
		String payoffAmtCalc = "from FinancialTransaction ft where ft.serviceAgreement.id in (	select sa.id from ServiceAgreement sa,	ServiceAgreementType sat	where sa.serviceAgreementType.id.saType=sat.id.saType	and sat.specialRole=:role	and sa.account.id=:acctId)";
		Query payoffAmtCalcQuery = createQuery(payoffAmtCalc);
		payoffAmtCalcQuery.bindId("acctId", acct.getId());
		payoffAmtCalcQuery.bindLookup("role", SpecialRoleLookup.constants.CASH_DEPOSIT);
		List<FinancialTransaction> payoffFtsList = payoffAmtCalcQuery.list();
		for(FinancialTransaction ft:payoffFtsList){
			payoffAmt = payoffAmt.add(ft.getPayoffAmount().getAmount());
		}
		// Cash deposits cover the debt class balance: deactivate the related severance processes
		if(totalCurAmt.compareTo(payoffAmt)<=0){
			// Equal totals also deactivate: a balance of 120 against deposits of 150 or 120
			// qualifies, but 151 does not. With no transactions at all, 0 <= 0 holds, but the loop
			// below has nothing to visit.
			for(FinancialTransaction ft:ftList){
				// Looks up severance processes by the transaction's service agreement, so several
				// transactions on one agreement update the same processes again with identical
				// values.
				String sevProcfromFt = "from SeveranceProcess sev  where sev.serviceAgreement in ( select sa.id  from ServiceAgreement sa, FinancialTransaction ft where sa.id=ft.serviceAgreement and ft.id=:ftId )"; 
				Query sevProcQuery = createQuery(sevProcfromFt);
				sevProcQuery.bindId("ftId", ft.getId());
				List<SeveranceProcess> sevProcSaList = sevProcQuery.list();
				for(SeveranceProcess sev:sevProcSaList){
					SeveranceProcess_Id sevId = sev.getDTO().getId();
					SeveranceProcess_DTO sevD = sevId.getEntity().getDTO();
					sevD.setComments("System cancled the Severance Process.");
					sevD.setSeveranceStatus(SeveranceStatusLookup.constants.INACTIVE);
					// The edited DTO takes effect only when it is written back through setDTO.
					sevD.getEntity().setDTO(sevD);
				}
			}
		}else{
			// When deposits fall short, nothing is changed.
			return;
		}
	}
}
