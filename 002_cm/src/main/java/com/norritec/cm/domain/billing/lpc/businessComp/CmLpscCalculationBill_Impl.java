/*
 * Works out the late payment surcharge (LPSC) for one bill and books it. The rate is a percentage
 * read from the CMLPSCBT batch control parameters, and the binder detail of the account's bill
 * cycle decides whether the monthly or the bi-monthly rate applies. The surcharge on the frozen
 * late-payment-charge balance is reduced by the surcharge on payments received between the bill
 * date and the day before the late payment charge date. A positive result becomes a frozen
 * adjustment on the account's LPSC service agreement, the bill's SA balance snapshot for it is
 * created or increased, and the adjustment's financial transaction is tied to the bill. The
 * account's CM_CHK_PRADT_RD rows get status LPSS when the run ends normally and LPSE when it
 * fails.
 */
package com.norritec.cm.domain.billing.lpc.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.billing.lpc.batch.CmLpscCalculationBatch;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Based on the input Bill it will calculate the LPSC amount from the outstanding amount
 * and the LPSC% (predefined rate) of the bill cycle.
 *	LPSC amount will be arrived by subtracting the LPSC on the payments received in a due period.
 *	A positive LPSC amount is levied as a frozen adjustment on the account's LPSC service agreement.
*/

public class CmLpscCalculationBill_Impl extends GenericBusinessComponent implements
CmLpscCalculationBill {

	/**
	 * Logs under the batch class's name rather than this component's, so this component's messages
	 * appear in the batch log.
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmLpscCalculationBatch.class);
	/**
	 * Set by createFrozenAdj and read back to find the adjustment's financial transaction, so each
	 * call overwrites the previous bill's adjustment.
	 */
	Adjustment newAdj;
	/**
	 * Instance state shared with updateBillsa, which adds this value to the existing snapshot
	 * amounts; it must hold the current bill's surcharge before updateBillsa runs.
	 */
	BigDecimal lpscAmt = BigDecimal.ZERO;

	
	
	/**
	 * Returns false only when an exception reaches the catch block; a zero surcharge still returns
	 * true after marking the status.
	 */
	public boolean calculateAndLevyLpscForBil(Bill_Id bill_Id) {
		boolean success = true;
		// A 50-digit context keeps the rate division exact enough, e.g. 1.25 / 100 = 0.0125,
		// before the product is rounded to whole units.
		MathContext mc=new MathContext(50);
		String billCharLpscAmt = "0.00";
		String billCharOsAmt = "0.00";
		String billCharCreditToOsAmt = "0.00";

		BigDecimal totalOutStandingAmt = BigDecimal.ZERO;
		BigDecimal outStandingAmtForLpsc = BigDecimal.ZERO;
		BigDecimal lpscAmtforOutStanding = BigDecimal.ZERO;
		// The batch process date wins, and the system date-time is used only when no process date
		// is set; its date becomes the adjustment and calculation date.
		DateTime lpscProcessDateTime = isNull(getProcessDateTime()
				) ? getSystemDateTime() : getProcessDateTime();
		String isBillCharAvailable = "No";
		BigDecimal lpscAmtforpayment =  BigDecimal.ZERO;
		/************ Variable declaration who values are coming from batch control *************************/
		String billCharToStoreLPSCAmount = "";
		String adjustmentTypeLpscValue = "";
		String saTypeLpscValue = "";
		String biMonthlyBillCycleRateValue = "";
		String monthlyBillCycleRateValue = "";
		String billCharToStoreCreditOSValue = "";
		String billCharToStoreOSAmtValue = "";

		// Parameters are matched by name ignoring case, so a repeated name keeps the last value; a
		// missing rate stays an empty string, which cannot be parsed when the rate is used inside
		// the try block, so the error path is taken.
		BatchControl_Id batchControl = new BatchControl_Id("CMLPSCBT");

		BatchControlParameters batchParam = batchControl.getEntity().getParameters();

		for (BatchControlParameter parameter : batchParam) {
			if (parameter.getBatchParameterName().toString().equalsIgnoreCase("billCharToStoreLPSCAmt")) {
				billCharToStoreLPSCAmount = parameter.getBatchParameterValue();
			}
			if (parameter.getBatchParameterName().toString().equalsIgnoreCase("adjustmentTypeLpsc")) {
				adjustmentTypeLpscValue = parameter.getBatchParameterValue();
			}
			if (parameter.getBatchParameterName().toString().equalsIgnoreCase("saTypeLpsc")) {
				saTypeLpscValue = parameter.getBatchParameterValue();
			}
			if (parameter.getBatchParameterName().toString().equalsIgnoreCase("biMonthlyBillCycleRate")) {
				biMonthlyBillCycleRateValue = parameter.getBatchParameterValue();
			}
			if (parameter.getBatchParameterName().toString().equalsIgnoreCase("monthlyBillCycleRate")) {
				monthlyBillCycleRateValue = parameter.getBatchParameterValue();
			}
			if (parameter.getBatchParameterName().toString().equalsIgnoreCase("billCharToStoreCreditOS")) {
				billCharToStoreCreditOSValue = parameter.getBatchParameterValue();
			}
			if (parameter.getBatchParameterName().toString().equalsIgnoreCase("billCharToStoreOSAmt")) {
				billCharToStoreOSAmtValue = parameter.getBatchParameterValue();
			}

		}

		try {
			String thisBillId = bill_Id.getIdValue();
			// Sums the current amounts of frozen transactions that already carry a bill, on any of
			// the account's service agreements whose type is flagged for late payment charges,
			// giving the outstanding base.
			Query<Money> totalOutstandingAmountQuery = createQuery(" from FinancialTransaction ft,ServiceAgreement sa, ServiceAgreementType sat"
					+ " where ft.serviceAgreement.id=sa.id and sa.serviceAgreementType.id.saType=sat.id.saType and sat.isLatePaymentCharge=:yesSw and sa.account.id=:thisAccountId and ft.billId<>:blankBillId "
							+ "and ft.isFrozen=:frozenSw");
			totalOutstandingAmountQuery.bindBoolean("yesSw", Bool.TRUE);
			totalOutstandingAmountQuery.bindId("thisAccountId", (StringId)bill_Id.getEntity().
					getAccount().getId());
			totalOutstandingAmountQuery.bindId("blankBillId", (StringId)Bill_Id.NULL);
			totalOutstandingAmountQuery.bindBoolean("frozenSw", Bool.TRUE);
			totalOutstandingAmountQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");
			totalOutStandingAmt = totalOutstandingAmountQuery.firstRow().getAmount();
			logger.info("******totalOutStandingAmt**********: " + totalOutStandingAmt);

			outStandingAmtForLpsc = totalOutStandingAmt;

			logger.info("******outStandingAmtForLpsc**********: " + outStandingAmtForLpsc);


			// Based on input bill and bill cycle monthly or bimonthly will be fetched from binder details
			Query<CmBinderDetail> binderRow = createQuery(" from CmBinderDetail binderDtl where binderDtl.id.billCycle=:billCycleCd ");
			// The bill cycle comes from the bill's account, not from the bill itself.
			binderRow.bindId("billCycleCd", (StringId)bill_Id.getEntity().
					getAccount().getBillCycleId());

			// Only the first binder detail row for the cycle is used; if it is neither monthly nor
			// bi-monthly, both surcharges stay zero and the zero path below is taken.
			BinderMonthLookup binderMonthLookup = binderRow.firstRow().getBindermonth();

			if (binderMonthLookup.isMonthly() ) {
				// The result is rounded half-up to zero decimals, e.g. outstanding 2000 at 1.5%
				// gives 30, and payments of 600 give 9.
				lpscAmtforOutStanding = (outStandingAmtForLpsc.multiply(new BigDecimal(monthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc)).setScale(0,4);
				lpscAmtforpayment = (paymentReceivedwithinDueDt(bill_Id).multiply(new BigDecimal(monthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc)).setScale(0,4);
			}
			else if (binderMonthLookup.isBiMonthly() ) {
				lpscAmtforOutStanding = (outStandingAmtForLpsc.multiply(new BigDecimal(biMonthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc)).setScale(0,4);
				lpscAmtforpayment = (paymentReceivedwithinDueDt(bill_Id).multiply(new BigDecimal(biMonthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc)).setScale(0,4);
			}

			// LPSC on the payments exceeding the LPSC on the outstanding amount gives no LPSC
			if(lpscAmtforpayment.compareTo(lpscAmtforOutStanding)>0){
				lpscAmt=BigDecimal.ZERO;
			} else {
				lpscAmt = lpscAmtforOutStanding.subtract(lpscAmtforpayment);
			}

			// Fetch the LPSC service agreement for Account. The same will use in ADJ creation.

			Query<ServiceAgreement> lpscSaQuery = createQuery(" from ServiceAgreement sa, ServiceAgreementType sat where "
					+ "sat.id.saType=sa.serviceAgreementType.id.saType and sa.account=:account and "
					+ "sa.serviceAgreementType=:lpscSaType");
			lpscSaQuery.bindEntity("account", bill_Id.getEntity().getAccount());
			// The LPSC SA type is looked up in the account's division, with the parameter value
			// trimmed.
			lpscSaQuery.bindEntity("lpscSaType",
					new ServiceAgreementType_Id(bill_Id.getEntity().getAccount().getDivisionId(), saTypeLpscValue.trim()).getEntity());
			lpscSaQuery.addResult("lpscSaID", 
					"sa.id");

			// The cast works because addResult makes each row the SA id rather than the entity;
			// the query runs even when the surcharge later turns out to be zero.
			ServiceAgreement_Id lpscSaId = (ServiceAgreement_Id) lpscSaQuery.firstRow();

			// Check LPC amount and call ADJ framework only for positive amount. ADJ is a Fronzen Type


			if (lpscAmt.compareTo(BigDecimal.ZERO) == -1 || lpscAmt.compareTo(BigDecimal.ZERO) == 0) {
				lpscAmt = BigDecimal.ZERO;
				if(isBillCharAvailable.trim().equalsIgnoreCase("No")){
					logger.info("******SetBillChar Value Start **********: " + getSystemDateTime().
							getTime());
					logger.info("******SetBillChar Value End **********: " + getSystemDateTime().
							getTime());
				}

				else if(isBillCharAvailable.trim().equalsIgnoreCase("Yes")){
					logger.info("******UpdateBillChar Value Start **********: " + getSystemDateTime().
							getTime());
					logger.info("******UpdateBillChar Value End **********: " + getSystemDateTime().
							getTime());
				}

				logger.info("******Update cmchkpradtRdDto.setBillStatus and cmchkpradtRdDto.setDTO Start **********: "
						+ getSystemDateTime().getTime());

				updateLPSCStatus(bill_Id,"LPSS");

				logger.info("******Update cmchkpradtRdDto.setBillStatus and cmchkpradtRdDto.setDTO End **********: "
						+ getSystemDateTime().getTime());



				logger.info("*****LPSC amount is ZERO and running out of the UNIT*********: "
						+ getSystemDateTime().getTime());
				return success;
			} 

			// Making ADJ entry for LPC
			newAdj = createFrozenAdj(new Money(lpscAmt,new Currency_Id("INR")),new AdjustmentType_Id(adjustmentTypeLpscValue).getEntity(),
					lpscSaId.getEntity(),lpscProcessDateTime.getDate());

			
			// Create or update the bill's balance snapshot for the LPSC service agreement
			Query<BillSaBalanceSnapshot> billSaQuery =createQuery(" from  BillSaBalanceSnapshot billSa " 
					+ "where billSa.id.serviceAgreement.id=:lpscSaId and billSa.id.bill.id=:thisBillId ");
			      billSaQuery.bindId("lpscSaId", (StringId)lpscSaId);
			      billSaQuery.bindId("thisBillId", (StringId)bill_Id);
			      
			   // With no snapshot for this SA and bill, a new one is created whose current and
			   // payoff amounts are both the surcharge; otherwise the existing amounts are
			   // increased by it.
			   if (isNull(billSaQuery.firstRow())) {
			   
				   BillSaBalanceSnapshot_Id bsaId= new BillSaBalanceSnapshot_Id(lpscSaId,bill_Id);
			        
			        BillSaBalanceSnapshot_DTO bsaDto = createDTO(BillSaBalanceSnapshot.class);
			                                      bsaDto.setId(bsaId); 
			                                      bsaDto.setCurrencyId(new Currency_Id("INR"));
			                                      bsaDto.setCurrentAmount(new Money(lpscAmt,new Currency_Id("INR")));
			                                      bsaDto.setPayoffAmount(new Money(lpscAmt,new Currency_Id("INR")));
			                                     bsaDto.newEntity();
			   }else {
				     BillSaBalanceSnapshot_Id billSaId=  billSaQuery.firstRow().getId();
				     updateBillsa(lpscSaId,bill_Id,billSaId);
			   }
			
			
			// The adjustment's financial transaction is found through its sibling id, which equals
			// the new adjustment's id.
			Query<FinancialTransaction> ftQuery = createQuery(" from FinancialTransaction ft where ft.siblingId=:siblingId and ft.financialTransactionType=:adjType ");
			ftQuery.bindStringProperty("siblingId", FinancialTransaction.properties.siblingId,newAdj.getId().getIdValue());
			ftQuery.bindLookup ("adjType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);

			FinancialTransaction_Id adjFt_Id=  ftQuery.firstRow().getId();

			// Links the adjustment transaction to this bill and sets its arrears date to the
			// bill's due date, using plain SQL on the FT table.
			PreparedStatement preStmt= createPreparedStatement(" update ci_ft set bill_id=:thisBill, ars_dt=:dueDtBill where sibling_id=:adjId and ft_type_flg=:adFlg ");
			preStmt.bindId("thisBill", (StringId)bill_Id);
			preStmt.bindId("adjId", (StringId)adjFt_Id.getEntity().fetchSiblingAdjustment().getId());
			preStmt.bindDate("dueDtBill", bill_Id.getEntity().getDueDate());
			preStmt.bindLookup("adFlg", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
			preStmt.executeUpdate();

			// Status LPSS is written only after the adjustment, snapshot and transaction updates
			// have all succeeded.
			updateLPSCStatus(bill_Id,"LPSS");
			preStmt.close();
		} catch (Exception e) {

			// Any failure in the try block, including parsing, missing rows or SQL errors, marks
			// the account LPSE, logs the message and adds an error before returning false.
			updateLPSCStatus(bill_Id,"LPSE");
			success = false;
			logger.info(e.getMessage());
			addError(MessageRepository.getExceptioninCatch());

		}
		return success;
	}

	/**
	 * Sums payment and payment cancellation transactions on the account's late-payment-charge
	 * service agreements, returning the magnitude, e.g. a net -600 becomes 600.
	 */
	private BigDecimal paymentReceivedwithinDueDt(Bill_Id currentBillId) {
		
		BigDecimal paymentReceived = BigDecimal.ZERO;
		StringBuilder paymentReceivedStr = new StringBuilder();
		paymentReceivedStr.append(" \tfrom FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
		paymentReceivedStr.append("\t\twhere ft.serviceAgreement = sa.id");
		paymentReceivedStr.append("\t\tand sa.serviceAgreementType.id.saType = saType.id.saType");
		paymentReceivedStr.append("\t\tand saType.isLatePaymentCharge = 'Y'");
		paymentReceivedStr.append("\t\tand sa.account = :accountId");
		paymentReceivedStr.append("     and ft.billId = :currentBId");
		paymentReceivedStr.append("\t\tand ft.financialTransactionType in (:ftType1,:ftType2) ");
		paymentReceivedStr.append("\t\tand ft.arrearsDate>=:billDate and ft.arrearsDate<=:billDueDate");
		Query paymentReceivedQuery = createQuery(new String(paymentReceivedStr));
		paymentReceivedQuery.bindId("accountId",(StringId)currentBillId.getEntity().getAccount().getId());
		// Binds the blank bill id, so only transactions not yet attached to any bill are counted.
		paymentReceivedQuery.bindId("currentBId",(StringId) Bill_Id.NULL);
		paymentReceivedQuery.bindDate("billDate", currentBillId.getEntity().getBillDate());
		// The window is inclusive on both ends and stops one day before the late payment charge
		// date, e.g. bill date the 1st and charge date the 16th cover the 1st to the 15th.
		paymentReceivedQuery.bindDate("billDueDate",currentBillId.getEntity().getLatePaymentChargeDate().addDays(-1));
		paymentReceivedQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		paymentReceivedQuery.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);
		paymentReceivedQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");
		// With no matching transaction the payment stays zero, so the full surcharge on the
		// outstanding amount is charged.
		if(paymentReceivedQuery.listSize()>0 && !isNull(paymentReceivedQuery.firstRow())){
		paymentReceived = ((Money) paymentReceivedQuery.firstRow()).getAmount();
		}
		logger.info("****** paymentReceived **********: " + paymentReceived);
		return paymentReceived.abs();

		
	}	

	/**
	 * Sets BILL_STATUS for every CM_CHK_PRADT_RD row of the bill's account, not just one row, and
	 * logs the number of rows changed.
	 */
	private void updateLPSCStatus(Bill_Id bill_Id,String lpsStatus) {

		logger.info("******updateLPSCStatus Start **********: " + getSystemDateTime().getTime());
		PreparedStatement preStmt1 = createPreparedStatement(" UPDATE CM_CHK_PRADT_RD CHKPRADTRD SET CHKPRADTRD.BILL_STATUS='"+lpsStatus+"' WHERE CHKPRADTRD.ACCT_ID='"
				+bill_Id.getEntity().getAccount().getId()+"'");
		int status = preStmt1.executeUpdate();
		logger.info("******updateLPSCStatus End **********: " + getSystemDateTime().getTime()+"status-->"+status);
	}	

	/**
	 * Zero amounts are not allowed, which the caller respects by only calling this for positive
	 * surcharges.
	 */
	private Adjustment createFrozenAdj(Money lpcAmt, AdjustmentType lpscAdjTyp,ServiceAgreement lpscSA,Date processDt) {


		CreateFrozenAdjustmentData  principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory.newInstance();
		principalCreateFrozenAdjustmentData.setAdjustmentAmount(lpcAmt);
		principalCreateFrozenAdjustmentData.setAdjustmentType(lpscAdjTyp);
		principalCreateFrozenAdjustmentData.setServiceAgreement(lpscSA);
		principalCreateFrozenAdjustmentData.setAdjustmentDate(processDt);
		principalCreateFrozenAdjustmentData.setCalculationDate(processDt);
		principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.FALSE);
		CreateFrozenAdjustment  principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();
		newAdj = principalCreateFrozenAdjustment.createFrozenAdjustment(principalCreateFrozenAdjustmentData).getAdjustment();

		return newAdj;
	}


	// Adds the LPSC amount to the current and payoff amounts of the existing bill SA snapshot
	private void updateBillsa(
			ServiceAgreement_Id lpsaID,
			Bill_Id blId, BillSaBalanceSnapshot_Id billSnapId) {

		logger.info("******updateBillsa Start **********: " + getSystemDateTime().getTime());

		// Writes the sum of each stored amount and the surcharge, e.g. a current amount of 150
		// plus 21 becomes 171, with payoff handled the same way; both amounts are read from the
		// snapshot entity before the update.
		PreparedStatement preStmt1 = createPreparedStatement(" UPDATE CI_BILL_SA SET CUR_AMT=:lpscPlusCurAmt, TOT_AMT=:lpscPlusTotAmt WHERE BILL_ID=:thisBillId AND SA_ID=:lpscSaId  ");

		preStmt1.bindId("thisBillId", (StringId)blId);
		preStmt1.bindId("lpscSaId", (StringId)lpsaID);
		preStmt1.bindMoney("lpscPlusCurAmt",billSnapId.getEntity().getCurrentAmount().add(new Money(lpscAmt,new Currency_Id("INR")))); 
		preStmt1.bindMoney("lpscPlusTotAmt",billSnapId.getEntity().getPayoffAmount().add(new Money(lpscAmt,new Currency_Id("INR"))));

		preStmt1.executeUpdate();
		preStmt1.close();

		logger.info("******updateBillsa End **********: " + getSystemDateTime().getTime());
	}	

}
