/*
 * Stand-in for the host framework: the algorithm spot PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.paymentSegmentType;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;
import java.util.List;

public interface PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot extends AlgorithmSpot {

	void setGeneralLedgerDistributionCode(GeneralLedgerDistributionCode generalLedgerDistributionCode);

	void setPaymentSegment(PaymentSegment paymentSegment);

	Money getCurrentAmount();

	List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData();

	Money getTotalAmount();
}
