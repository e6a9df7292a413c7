/*
 * Debt class collection process algorithm: invoke sums the current amounts of every financial
 * transaction on the given account's service agreements whose type belongs to the given debt
 * class. When that sum is zero or negative, it marks each collection process linked to those
 * agreements inactive, with a system cancel reason. setAccount and setDebtClas must run before
 * invoke, because invoke dereferences both stored values. The other setters drop their input, and
 * the three getters return null.
 */
package com.norritec.cm.domain.creditCollection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.CollectionStatusLookup;
import com.norritec.ccb.api.lookup.CollectionStatusReasonLookup;
import com.norritec.ccb.domain.admin.debtClass.algorithm.collectionProcess.DebtClassCollectionProcessAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcessServiceAgreement;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcessServiceAgreement_Id;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcess_DTO;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CollectionProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan_DTO;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmCancelCollectionProcDepAmt_Impl extends
		CmCancelCollectionProcDepAmt_Gen implements
		DebtClassCollectionProcessAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmCancelCollectionProc_Impl.class);
	/**
	 * Set by setDebtClas; its id is bound as dcId in the transaction query and logged.
	 */
	DebtClass debtClass;
	/**
	 * Set by setAccount; its id is bound as acctId in the transaction query and logged.
	 */
	Account acct;
	@Override
	public Money getArrearsAmount() {
		// Returns null; invoke computes no arrears amount.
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
		acct=account;
		
	}

	/**
	 * The switch is not stored, so it does not change what invoke does.
	 */
	@Override
	public void setCalculateOnlySwitch(Bool calculateOnlySwitch) {
		
	}

	@Override
	public void setDebtClas(DebtClass debtClass) {
		this.debtClass=debtClass;
		
	}

	@Override
	public void setMustUseInputPaymentPlan(Bool mustUseInputPaymentPlan) {
		
	}

	@Override
	public void setPaymentPlanCurrentScheduledDate(
			Date currentScheduledDate) {
		
	}

	@Override
	public void setPaymentPlanCurrentTotalAmount(
			Money currentTotalAmount) {
		
	}

	@Override
	public void setPaymentPlanDTO(PaymentPlan_DTO paymentPlanDTO) {
		
	}

	@Override
	public void setPaymentPlanFutureScheduledDate(Date futureScheduledDate) {
		
	}

	@Override
	public void setPaymentPlanFutureTotalAmount(Money futureTotalAmount) {
		
	}
	/**
	 * Running total for invoke; it starts at zero when the instance is built, and invoke adds each
	 * transaction's current amount to it.
	 */
	BigDecimal totalCurAmt=BigDecimal.ZERO;
	@Override
	public void invoke() {
		logger.info("Account Id: "+acct.getId().getIdValue()); 
		logger.info("Debt Class Id: "+debtClass.getId().getIdValue()); 
		
		
		// Selects the financial transactions whose service agreement is on the bound account and
		// has a type whose debt class is the bound one.
		String getSAforAcct=" from FinancialTransaction ft "+
				" where ft.serviceAgreement.id in( select sa.id from ServiceAgreement sa, "+
       " ServiceAgreementType sat, DebtClass dc, Account ac"+
      " where sa.serviceAgreementType.id.saType=sat.id.saType and sat.debtClass=dc.id "+
        "and ac.id=sa.account "+
        "and ac.id=:acctId "+
        "and dc.id=:dcId )";
		 Query saQuery=createQuery(getSAforAcct);
		 saQuery.bindId("acctId", acct.getId());	
		 saQuery.bindId("dcId", debtClass.getId());	
		 List<FinancialTransaction> ftList=saQuery.list();	
		
		// Adds with ICU BigDecimal; for example, current amounts 120.00, -80.00 and -40.00 give
		// 0.00.
		for (FinancialTransaction ft : ftList) {
			totalCurAmt=totalCurAmt.add(ft.getCurrentAmount().getAmount());
		}
	// Zero or below passes: the 0.00 total above leads to cancelling, while 120.00 and -80.00
	// (total 40.00) leaves every collection process unchanged.
	if(totalCurAmt.compareTo(BigDecimal.ZERO) <=0){
		for (FinancialTransaction ft : ftList) {
			// Runs once per transaction, so an agreement with several transactions has its
			// collection processes looked up and updated once per transaction.
			String collProcfromFt="from CollectionProcessServiceAgreement cpsa  "+
										"where cpsa.id.serviceAgreement in "+
											"( select sa.id  from ServiceAgreement sa, FinancialTransaction ft "+
											 "where sa.id=ft.serviceAgreement "+
             								"and ft.id=:ftId )";
			 Query collProcQuery=createQuery(collProcfromFt);
			 collProcQuery.bindId("ftId", ft.getId());
			 List<CollectionProcessServiceAgreement> collProcSaList=collProcQuery.list();
			 for (CollectionProcessServiceAgreement cpsa : collProcSaList) {
				 // Each collection process service agreement row carries the collection process id
				 // in its composite key, which is how the process is reached.
				 CollectionProcessServiceAgreement_Id  cpsaId=cpsa.getDTO().getId();
				 CollectionProcess_Id  cpId=cpsaId.getCollectionProcessId();
				 // The status and reason are set on the process DTO, which is then written back
				 // through setDTO on the process entity.
				 CollectionProcess_DTO cp=cpId.getEntity().getDTO();
				 cp.setCollectionProcessStatus(CollectionStatusLookup.constants.INACTIVE);
				 cp.setCollectionStatusReason(CollectionStatusReasonLookup.constants.CANCELEDBY_SYSTEM);
				 cpId.getEntity().setDTO(cp);
			 }
		}
	}
	
	}

}
