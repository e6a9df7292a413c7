package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.paymentSegmentType.PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;

import java.util.List;

/**
 * 
 *	
 * Non-Energy Payment FT Creation.
 * The credit side GL lines are split by financial year (Y for current year,
 * N for previous year) using the characteristic type given as DISCODE parameter.
 * 
 */
public interface CmPayementSegmentType extends BusinessComponent,PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot{

	/**
	 * Read after invoke; the Impl returns the segment amount negated, e.g. 150.00 becomes -150.00.
	 */
	public Money getCurrentAmount();

	/**
	 * Read after invoke: the year-tagged credit lines come first, then the single debit line.
	 */
	public List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData();

	public Money getTotalAmount();

	public void setGeneralLedgerDistributionCode(
			GeneralLedgerDistributionCode arg0);

	public void setPaymentSegment(PaymentSegment arg0);

	public void invoke();
}
