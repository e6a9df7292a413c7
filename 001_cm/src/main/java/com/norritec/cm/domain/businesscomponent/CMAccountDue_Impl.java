/*
 * Computes money owed on an account by summing service-agreement balances, then applying a payment
 * rebate and late-charge waiver adjustments. Each account-level method queries the account's
 * service agreements, chooses a subset, and passes each chosen one to getSACurrentBalance, which
 * sums frozen, non-redundant financial transactions. The rebate comes either from
 * CmPaymentRebateValidate_Impl.validateRebate at the system date or from the caller. The private
 * getLpscWaveOffAmt adds a waiver sum read with native SQL. The amntRebate field is shared by the
 * two rebate-reading methods and keeps the last rebate read.
 */
package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CMAccountDue_Impl extends GenericBusinessComponent implements CMAccountDue {

	/**
	 * The logger is named after the interface, not this implementation class, so log output
	 * appears under CMAccountDue.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CMAccountDue.class);

	/**
	 * Holds the last payRebate value read by getAccCurrBalance(Account_Id) or
	 * getAccCurrBalanceRebate; it persists between calls on the same instance and is only
	 * overwritten when validateRebate returns a row.
	 */
	private BigDecimal amntRebate;
	

	/**
	 * Example: two included agreements with balances 100 and 50, a rebate of 20 and a waiver sum
	 * of 5 give 100 + 50 - 20 + 5 = 135.
	 */
	public BigDecimal getAccCurrBalance(Account_Id accId) {
		logger.debug("In getAccCurrBalance(Account_Id accId) of Business Comp: CMAccountDue");
		BigDecimal amntDue = new BigDecimal("0");
		Query<ServiceAgreement> SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", accId);
		List<ServiceAgreement> saList = SAQuery.list();
		List<BigDecimal> saDue = new ArrayList<BigDecimal>();
		BigDecimal saDueAmt = new BigDecimal("0");
		for (ServiceAgreement saId : saList) {
			// Skips an agreement when its trimmed type matches, ignoring case, any of the sixteen
			// listed codes; every other agreement on the account is summed.
			if(!(saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-T-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-T-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-T-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-T-SUB"))){
			
				saDueAmt = getSACurrentBalance(saId.getId());
				logger.debug("Current amt on sa: " + saId + " is " + saDueAmt);
				amntDue = amntDue.add(saDueAmt);
				saDue.add(saDueAmt);
			}
		}
		logger.debug("Total due amount on Account: " + amntDue);
		// validateRebate is checked at the current system date; a null row means no rebate applies
		// and amntRebate keeps its earlier value.
		QueryResultRow resultRow = new CmPaymentRebateValidate_Impl().validateRebate(accId, getSystemDateTime().getDate());
		if(resultRow != null) {
			amntRebate = (BigDecimal) resultRow.get("payRebate");
			logger.info("Rebated Bill Amount is "+ amntRebate);
			// A zero rebate leaves the total as it is; any other value is subtracted, so a
			// negative rebate would raise the total.
			if (!amntRebate.equals(new BigDecimal("0"))) {
				amntDue = amntDue.subtract(amntRebate);
			}
		}
		// The waiver sum is added after the rebate, and it is always added even when no rebate row
		// exists.
		BigDecimal lpscAmt = getLpscWaveOffAmt(accId);
		amntDue = amntDue.add(lpscAmt);
		return amntDue;
	}


	/**
	 * Unlike getAccCurrBalance, this sums at most one late-charge agreement plus the utility
	 * agreement, subtracts the validated rebate, and adds no waiver sum. Example: a late-charge
	 * balance of 30, a utility balance of 200 and a rebate of 10 give 220.
	 */
	public BigDecimal getAccCurrBalanceRebate(Account_Id accId) {
		logger.debug("In getAccCurrBalance(Account_Id accId) of Business Comp: CMAccountDue");
		BigDecimal amntDue = new BigDecimal("0");
		Query<ServiceAgreement> SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", accId);
		List<ServiceAgreement> saList = SAQuery.list();
		List<BigDecimal> saDue = new ArrayList<BigDecimal>();
		BigDecimal saDueAmt = new BigDecimal("0");
		CCBUtils ccbUtils= new CCBUtils();
		for (ServiceAgreement saId : saList) {
			// endsWith is case-sensitive, unlike the equalsIgnoreCase checks elsewhere; the break
			// after the first match means only one "-LPSC" agreement is counted even if several
			// exist.
			if(!(saId.getServiceAgreementType().getId().getSaType().trim().endsWith("-LPSC"))) 
				continue;
						
			saDueAmt = getSACurrentBalance(saId.getId());
			logger.debug("Current amt on DEP sa: " + saId + " is " + saDueAmt);
			amntDue = amntDue.add(saDueAmt);
			saDue.add(saDueAmt);
			break;
		}
		// The utility agreement is added whether or not a late-charge agreement was found;
		// CCBUtils.getUtilitySA is called again for the log line.
		saDueAmt = getSACurrentBalance(ccbUtils.getUtilitySA(accId).getId());
		logger.debug("Current amt on UTIL sa: " + ccbUtils.getUtilitySA(accId) + " is " + saDueAmt);
		amntDue = amntDue.add(saDueAmt);
		saDue.add(saDueAmt);
		
		logger.debug("Total due amount on Account: " + amntDue);
		QueryResultRow resultRow = new CmPaymentRebateValidate_Impl().validateRebate(accId, getSystemDateTime().getDate());
		if(resultRow != null) {
			amntRebate = (BigDecimal) resultRow.get("payRebate");
			logger.info("Rebated Bill Amount is "+ amntRebate);
			if (!amntRebate.equals(new BigDecimal("0"))) {
				amntDue = amntDue.subtract(amntRebate);
			}
		}
		
		return amntDue;
	}

	/**
	 * Same agreement filter as getAccCurrBalance(Account_Id), but it subtracts the caller's
	 * rebateAmount without calling validateRebate and without touching amntRebate. Example:
	 * balances 80 and 20, a rebateAmount of 15 and a waiver of 0 give 85.
	 */
	public BigDecimal getAccCurrBalance(Account_Id accId, BigDecimal rebateAmount) {
		logger.debug("In getAccCurrBalance(Account_Id accId, BigDecimal rebateAmount) of Business Comp: CMAccountDue");
		BigDecimal amntDue = new BigDecimal("0");
		Query<ServiceAgreement> SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", accId);
		List<ServiceAgreement> saList = SAQuery.list();
		List<BigDecimal> saDue = new ArrayList<BigDecimal>();
		BigDecimal saDueAmt = new BigDecimal("0");
		for (ServiceAgreement saId : saList) {
			if(!(saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-GSUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-C-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-T-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-T-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-T-SUB")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-T-SUB"))){
			
				saDueAmt = getSACurrentBalance(saId.getId());
				logger.debug("Current amt on sa: " + saId + " is " + saDueAmt);
				amntDue = amntDue.add(saDueAmt);
				saDue.add(saDueAmt);
			}
		}
		logger.debug("Total due amount on Account: " + amntDue);
		// The rebate is subtracted before the waiver sum is added; because addition is
		// commutative, the order does not change the result.
		amntDue = amntDue.subtract(rebateAmount);
		BigDecimal lpscAmt = getLpscWaveOffAmt(accId);
		amntDue = amntDue.add(lpscAmt);
				
		return amntDue;
	}

	/**
	 * Balance is the sum of two disjoint sets of frozen, non-redundant transactions on the
	 * agreement. The first set has a bill id different from the blank id. The second has the blank
	 * id and is limited to payment segments, payment cancellations, bill cancellations, and
	 * adjustments with parentId "CMPAYREB". Example: billed amounts 200 and -50 plus an unbilled
	 * payment of -100 give 50.
	 */
	public BigDecimal getSACurrentBalance(ServiceAgreement_Id said) {
		logger.debug("In getSACurrentBalance(ServiceAgreement_Id said) of Business Comp: CMAccountDue");
		BigDecimal amt = new BigDecimal("0");
		Query<FinancialTransaction> query = createQuery("from FinancialTransaction finTran WHERE finTran.serviceAgreement = :saId "
				+ "and finTran.billId <> :billId and finTran.isFrozen = :yes and finTran.isRedundant = :redundantNo");
		query.bindId("saId", said);
		query.bindBoolean("yes", Bool.TRUE);
		query.bindBoolean("redundantNo", Bool.FALSE);
		// The blank id is ten spaces and must match the stored padded value; the second query uses
		// the same id with = so the two sets never overlap.
		query.bindId("billId", new Bill_Id("          "));
		List<FinancialTransaction> quer = query.list();
		for (FinancialTransaction ft : quer) {
			amt = amt.add(ft.getCurrentAmount().getAmount());
		}
		logger.debug("FT's swept on bills amt=" + amt);
		Query<FinancialTransaction> queryNonBilledFTs = createQuery
				("from FinancialTransaction finTran WHERE finTran.serviceAgreement = :saId and "
						+ "finTran.billId = :billId  and  finTran.isFrozen = :yes and "
						+ "finTran.isRedundant = :redundantNo  and "
						+ "((finTran.financialTransactionType = :paySeg or finTran.financialTransactionType = :payCan or "
						+ "finTran.financialTransactionType = :bsCan) or (finTran.financialTransactionType=:adj and finTran.parentId=:parentId))");
		queryNonBilledFTs.bindId("saId", said);
		queryNonBilledFTs.bindId("billId", new Bill_Id("          "));
		queryNonBilledFTs.bindBoolean("yes", Bool.TRUE);
		queryNonBilledFTs.bindBoolean("redundantNo", Bool.FALSE);
		queryNonBilledFTs.bindLookup("paySeg", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		queryNonBilledFTs.bindLookup("payCan", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);
		queryNonBilledFTs.bindLookup("bsCan", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
		queryNonBilledFTs.bindLookup("adj", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		queryNonBilledFTs.bindStringProperty("parentId", FinancialTransaction.properties.parentId, "CMPAYREB");
		List<FinancialTransaction> querNonBilledFt = queryNonBilledFTs.list();
		
		BigDecimal paymentsAmt=new BigDecimal("0");
		for (FinancialTransaction ft : querNonBilledFt) {
			amt = amt.add(ft.getCurrentAmount().getAmount());
			// paymentsAmt only feeds the debug log; the returned amt already includes these
			// amounts.
			paymentsAmt = paymentsAmt.add(ft.getCurrentAmount().getAmount());
		}
		
		logger.debug("payments amount after bill creation is-----" + paymentsAmt);
		return amt;
	}

	/**
	 * Sums the current amounts of adjustment-type transactions with no bill on the account's
	 * agreements whose sibling adjustment has type LPSCWV22.
	 */
	private BigDecimal getLpscWaveOffAmt(Account_Id accountId) {
		logger.info(" start of get Lpsc Wave Off Amount ");
		BigDecimal lpscamount = new BigDecimal("0.00");		
		// nvl(sum(...),0) makes the query return one row with 0 when nothing matches, so firstRow
		// below has a row to read.
		PreparedStatement preparedStatement = createPreparedStatement(
					" Select nvl(sum(cur_amt),0) CURAMT from" 
						+ " cisadm.ci_ft ft, cisadm.ci_sa sa, cisadm.ci_adj adj"
						+ " where ft.sa_id=sa.sa_Id " 
						+ " and sa.acct_id=:accountId "
						+" and adj.adj_id=ft.sibling_id "
						+ " and adj.adj_type_cd='LPSCWV22' "
						+ " and trim(ft.bill_id) is null "
						+ " and ft.ft_type_flg in ('AD','AX')");
		preparedStatement.bindId("accountId", accountId);
		
		// list() runs the statement once just for the size in the log; firstRow then reads the
		// single aggregate row.
		logger.info("total list size>>>>>>" + preparedStatement.list().size());
		SQLResultRow row= preparedStatement.firstRow();
		lpscamount = row.getBigDecimal("CURAMT");
		logger.info("amount fetched" + lpscamount);
		logger.info("final lpsc wave off adjustment amount " + lpscamount);
		return lpscamount;
	}
	
	
}
