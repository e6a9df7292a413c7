/*
 * Stand-in for the host framework: the algorithm spot AdjustmentTypeFinancialTransactionCreationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.adjustmentType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.SADistributionOverrideData;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;
import java.util.List;

public interface AdjustmentTypeFinancialTransactionCreationAlgorithmSpot extends AlgorithmSpot {

	void setAdjustment(Adjustment adjustment);

	void setBillSegmentCalculationHeaderData(List<BillSegmentCalculationHeaderData> list);

	void setCharacteristicData(List<CharacteristicData> list);

	void setSADistributionOverrideData(SADistributionOverrideData sADistributionOverrideData);

	void setShouldShowOnBill(Bool bool);

	Money getCurrentAmount();

	List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData();

	Bool getShouldShowOnBill();

	Money getTotalAmount();
}
