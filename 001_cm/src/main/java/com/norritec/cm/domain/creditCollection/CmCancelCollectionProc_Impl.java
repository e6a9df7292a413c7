/*
 * The framework passes the account and debt class through setAccount and setDebtClas. invoke then
 * queries the matching transactions, totals their current amounts and, when the total qualifies,
 * finds each transaction's collection process service agreement rows to reach the processes. Both
 * setters must run before invoke, since it dereferences the stored account and debt class. The
 * remaining setters discard their input, and the getters return null.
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

/**
 * Sets the account's collection processes for the debt class to inactive when the
 * total current amount of the related financial transactions is not positive.
 */
 public class CmCancelCollectionProc_Impl extends
		CmCancelCollectionProc_Gen implements
		DebtClassCollectionProcessAlgorithmSpot
 {
	
	Logger logger = LoggerFactory.getLogger(CmCancelCollectionProc_Impl.class);
	/**
	 * Stored by setDebtClas; invoke binds its id as dcId.
	 */
	DebtClass debtClass;
	/**
	 * Stored by setAccount; invoke binds its id as acctId and logs it.
	 */
	Account acct;
	@Override
	public Money getArrearsAmount() {
		// Prints an empty line to standard output and returns null; no arrears amount is
		// calculated.
		System.out.println();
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
	 * Not stored; a calculate-only request does not stop invoke from updating processes.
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
	 * Accumulator for invoke, initialised to zero once per instance; each transaction's current
	 * amount is added to it.
	 */
	BigDecimal totalCurAmt=BigDecimal.ZERO;
	@Override
	public void invoke() {
		logger.info("Account Id: "+acct.getId().getIdValue()); 
		logger.info("Debt Class Id: "+debtClass.getId().getIdValue()); 
		
		
		// Picks transactions on service agreements of the bound account whose service agreement
		// type points at the bound debt class.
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
		
		// Example: current amounts 300.00 and -300.00 sum to 0.00; 300.00 and -250.00 sum to
		// 50.00.
		for (FinancialTransaction ft : ftList) {
			totalCurAmt=totalCurAmt.add(ft.getCurrentAmount().getAmount());
		}
	// compareTo gives -1, 0 or 1, so both zero and negative totals qualify: 0.00 cancels, while
	// 50.00 skips the whole update loop.
	if(totalCurAmt.compareTo(BigDecimal.ZERO) <=0){
		for (FinancialTransaction ft : ftList) {
			// The subquery goes from the transaction id to its service agreement, so each pass
			// returns the collection process links of one agreement.
			String collProcfromFt="from CollectionProcessServiceAgreement cpsa  "+
										"where cpsa.id.serviceAgreement in "+
											"( select sa.id  from ServiceAgreement sa, FinancialTransaction ft "+
											 "where sa.id=ft.serviceAgreement "+
            								"and ft.id=:ftId )";
			 Query collProcQuery=createQuery(collProcfromFt);
			 collProcQuery.bindId("ftId", ft.getId());
			 List<CollectionProcessServiceAgreement> collProcSaList=collProcQuery.list();
			 for (CollectionProcessServiceAgreement cpsa : collProcSaList) {
				 CollectionProcessServiceAgreement_Id  cpsaId=cpsa.getDTO().getId();
				 CollectionProcess_Id  cpId=cpsaId.getCollectionProcessId();
				 // Navigates from the link row's key to the collection process id and loads that
				 // entity's DTO.
				 CollectionProcess_DTO cp=cpId.getEntity().getDTO();
				 cp.setCollectionProcessStatus(CollectionStatusLookup.constants.INACTIVE);
				 cp.setCollectionStatusReason(CollectionStatusReasonLookup.constants.CANCELEDBY_SYSTEM);
				 // Writing the DTO back through setDTO is what applies the new status and reason
				 // to the process entity.
				 cpId.getEntity().setDTO(cp);
			 }
		}
	}
	
	}
	
}
