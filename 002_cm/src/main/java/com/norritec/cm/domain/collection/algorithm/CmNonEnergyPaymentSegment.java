/*
 * Contract for the payment segment financial transaction creation spot. A caller sets the GL
 * distribution code and the payment segment, calls invoke, and then reads the current amount, the
 * total amount and the GL data list.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.paymentSegmentType.PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;

import java.util.List;

public interface CmNonEnergyPaymentSegment extends BusinessComponent, PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot {

	public Money getCurrentAmount();

	/**
	 * Holds the GL entries built by invoke, so it is meaningful only after invoke.
	 */
	public List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData();

	public Money getTotalAmount();

	public void setGeneralLedgerDistributionCode(GeneralLedgerDistributionCode generalLedgerDistributionCode);

	public void setPaymentSegment(PaymentSegment paramPaymentSegment);

	public void invoke();
}
