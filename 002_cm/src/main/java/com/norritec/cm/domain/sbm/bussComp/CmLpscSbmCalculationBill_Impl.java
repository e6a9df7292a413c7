/*
 * Computes the late-payment surcharge for an account's latest completed bill, rounded to whole
 * units. It reads the rate settings from the CMLPSCBT batch control parameters. It then sums
 * frozen, billed financial transactions on the account's surcharge-eligible service agreements,
 * and chooses the monthly or bi-monthly percentage from the binder month of the account's bill
 * cycle. The same percentage is applied to payments made between the bill date and the day before
 * the late-payment date, and that payment share is subtracted from the outstanding share. The
 * result is floored at zero, and any exception in the calculation adds an error.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmLpscSbmCalculationBill_Impl extends GenericBusinessComponent implements CmLpscSbmCalculationBill{
	
	public static Logger logger = LoggerFactory
			.getLogger(CmLpscSbmCalculationBill_Impl.class);
	Adjustment newAdj;
	
	/**
	 * Instance field, not a local, so the catch path returns whatever it holds: zero unless an
	 * earlier call on the same instance set it.
	 */
	BigDecimal lpscAmt = BigDecimal.ZERO;
	
	public BigDecimal calculateLpscForSbmBil(Account_Id accId) {

		// Runs before the try block, so an exception from this search or from getId below is not
		// caught here.
		Bill bill =  new CmAccountIdSearch_Impl().getLatestOffcyleOrNonOffcyleCompletedBill(accId, "E");
		Bill_Id bill_Id = bill.getId();
		// Uses 50 significant digits for the division and multiplication, so rounding happens only
		// at setScale(0).
		MathContext mc = new MathContext(50);
		BigDecimal totalOutStandingAmt = BigDecimal.ZERO;
		BigDecimal outStandingAmtForLpsc = BigDecimal.ZERO;
		BigDecimal lpscAmtforOutStanding = BigDecimal.ZERO;
		BigDecimal lpscAmtforpayment = BigDecimal.ZERO;
	
		String billCharToStoreLPSCAmount = "";
		String adjustmentTypeLpscValue = "";
		String saTypeLpscValue = "";
		String biMonthlyBillCycleRateValue="";
		String monthlyBillCycleRateValue="";
		String billCharToStoreCreditOSValue="";
		String billCharToStoreOSAmtValue="";
		
		/* Get the values from batch Parameters */
		BatchControl_Id batchControl = new BatchControl_Id("CMLPSCBT");
		BatchControlParameters batchParam =  batchControl.getEntity().getParameters();
		
		// Parameter names match case-insensitively; if a name repeats, the last value read wins.
		for(BatchControlParameter parameter : batchParam){
			if(parameter.getBatchParameterName().toString().equalsIgnoreCase("billCharToStoreLPSCAmt")){
				billCharToStoreLPSCAmount = parameter.getBatchParameterValue();
			}
			if(parameter.getBatchParameterName().toString().equalsIgnoreCase("adjustmentTypeLpsc")){
				adjustmentTypeLpscValue = parameter.getBatchParameterValue();
			}
			if(parameter.getBatchParameterName().toString().equalsIgnoreCase("saTypeLpsc")){
				saTypeLpscValue = parameter.getBatchParameterValue();
			}
			if(parameter.getBatchParameterName().toString().equalsIgnoreCase("biMonthlyBillCycleRate")){
				biMonthlyBillCycleRateValue = parameter.getBatchParameterValue();
			}
			if(parameter.getBatchParameterName().toString().equalsIgnoreCase("monthlyBillCycleRate")){
				monthlyBillCycleRateValue = parameter.getBatchParameterValue();
			}
			if(parameter.getBatchParameterName().toString().equalsIgnoreCase("billCharToStoreCreditOS")){
				billCharToStoreCreditOSValue = parameter.getBatchParameterValue();
			}
			if(parameter.getBatchParameterName().toString().equalsIgnoreCase("billCharToStoreOSAmt")){
				billCharToStoreOSAmtValue = parameter.getBatchParameterValue();
			}
		}
		
		/* End of getting values from Batch parameters */

		try {
			bill_Id.getIdValue();
			/*
			 *  total frozen, billed amount of the account's late-payment-charge eligible SAs
			 */
			Query<Money> totalOutstandingAmountQuery = createQuery(" from FinancialTransaction ft,ServiceAgreement sa, ServiceAgreementType sat where ft.serviceAgreement.id=sa.id "
															     + "and sa.serviceAgreementType.id.saType=sat.id.saType "
															     + "and sat.isLatePaymentCharge=:yesSw "
															     + "and sa.account.id=:thisAccountId "
															     + "and ft.billId<>:blankBillId "
																 + "and ft.isFrozen=:frozenSw");
			
			totalOutstandingAmountQuery.bindBoolean("yesSw", Bool.TRUE);
			totalOutstandingAmountQuery.bindId("thisAccountId",(StringId)(bill_Id.getEntity()).getAccount().getId());
			totalOutstandingAmountQuery.bindId("blankBillId", (StringId)Bill_Id.NULL); 
			totalOutstandingAmountQuery.bindBoolean("frozenSw", Bool.TRUE);
			totalOutstandingAmountQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");
			
			// Takes the single aggregate row; the sum covers every matching transaction on the
			// account, not only this bill's.
			totalOutStandingAmt = totalOutstandingAmountQuery.firstRow().getAmount();
			logger.info(new StringBuilder("******totalOutStandingAmt**********: ").append(totalOutStandingAmt).toString());
			
			outStandingAmtForLpsc = totalOutStandingAmt;
			logger.info(new StringBuilder("******outStandingAmtForLpsc**********: ").append(outStandingAmtForLpsc).toString());
			
			
			// Only the first binder detail row for the account's bill cycle decides the rate.
			Query<CmBinderDetail> binderRow = createQuery(" from CmBinderDetail binderDtl where binderDtl.id.billCycle=:billCycleCd ");
			binderRow.bindId("billCycleCd", (StringId)(bill_Id.getEntity()).getAccount().getBillCycleId());
			BinderMonthLookup binderMonthLookup = binderRow.firstRow().getBindermonth();
			if(binderMonthLookup.isMonthly()){
				// Example: rate "1.5" gives 1.5/100 = 0.015, and 1234 outstanding times 0.015 =
				// 18.51, which rounds half-up to 19. A payment share of 400 × 0.015 = 6 leaves 13.
				lpscAmtforOutStanding = outStandingAmtForLpsc.multiply(new BigDecimal(monthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc).setScale(0, BigDecimal.ROUND_HALF_UP);
				lpscAmtforpayment = paymentReceivedwithinDueDt(bill_Id).multiply(new BigDecimal(monthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc).setScale(0, BigDecimal.ROUND_HALF_UP);
			}else if(binderMonthLookup.isBiMonthly()){
				lpscAmtforOutStanding = outStandingAmtForLpsc.multiply(new BigDecimal(biMonthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc).setScale(0, BigDecimal.ROUND_HALF_UP);
				lpscAmtforpayment = paymentReceivedwithinDueDt(bill_Id).multiply(new BigDecimal(biMonthlyBillCycleRateValue).divide(new BigDecimal("100"),mc),mc).setScale(0, BigDecimal.ROUND_HALF_UP);
			}
			// A payment share larger than the outstanding share gives zero rather than a negative
			// amount.
			if(lpscAmtforpayment.compareTo(lpscAmtforOutStanding) > 0){
				lpscAmt = BigDecimal.ZERO;
			}
			else{
			lpscAmt= lpscAmtforOutStanding.subtract(lpscAmtforpayment);			
			}
			
			
			// Still needed for a credit balance: outstanding -500 at 1.5% is -7.5, which rounds to
			// -8; with no payments the result is -8, which becomes zero here.
			if(lpscAmt.compareTo(BigDecimal.ZERO)<0){
				lpscAmt = BigDecimal.ZERO;
				return lpscAmt;
			}
	
		} catch (Exception e) {
			addError(MessageRepository.getExceptioninCatch());
			return lpscAmt;
		}
		
		return lpscAmt;
	}
	
	/**
	 * Sums payment and payment-cancellation transactions on surcharge-eligible service agreements
	 * whose arrears date falls after the bill date and on or before the day before the
	 * late-payment date. For example, with the late-payment date 14 days after the bill date, days
	 * 1 through 13 after the bill date count.
	 */
	private BigDecimal paymentReceivedwithinDueDt(Bill_Id currentBillId)
	{
		BigDecimal paymentReceived=BigDecimal.ZERO;
		StringBuilder paymentReceivedStr = new StringBuilder();
		paymentReceivedStr.append(" 	from FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
		paymentReceivedStr.append("		where ft.serviceAgreement = sa.id");
		paymentReceivedStr.append("		and sa.serviceAgreementType.id.saType = saType.id.saType");
		paymentReceivedStr.append("		and saType.isLatePaymentCharge = 'Y'");
		paymentReceivedStr.append("		and sa.account = :accountId"); 
		paymentReceivedStr.append("     and ft.billId = :currentBId"); 
		paymentReceivedStr.append("		and ft.financialTransactionType in (:ftType1,:ftType2) ");
		paymentReceivedStr.append("		and ft.arrearsDate>:billDate and ft.arrearsDate<=:billDueDate");
		
		Query paymentReceivedQuery  = createQuery(paymentReceivedStr.toString());
		paymentReceivedQuery.bindId("accountId", (StringId) (currentBillId.getEntity()).getAccount().getId()); 
		// Binds the blank bill id, so only transactions with no bill id match; the outstanding
		// query excludes these same transactions.
		paymentReceivedQuery.bindId("currentBId", (StringId) Bill_Id.NULL);
		paymentReceivedQuery.bindDate("billDate", currentBillId.getEntity().getBillDate());
		paymentReceivedQuery.bindDate("billDueDate", currentBillId.getEntity().getLatePaymentChargeDate().addDays(-1));
		paymentReceivedQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		paymentReceivedQuery.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);		
		paymentReceivedQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");
		
		// With no rows, paymentReceived stays zero.
		if(paymentReceivedQuery.listSize()>0)
		{
		paymentReceived = ((Money) paymentReceivedQuery.firstRow()).getAmount();
		}
		logger.info(new StringBuilder("****** paymentReceived **********: ").append(paymentReceived).toString());
		// Returns the magnitude, so the caller always multiplies a non-negative payment total,
		// whatever the sign of the stored sum.
		return paymentReceived.abs();
	}
}
