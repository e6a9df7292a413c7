/*
 * Stand-in for the host framework: the algorithm spot GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.generalLedgerDistributionCode;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import java.math.BigInteger;

public interface GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot extends AlgorithmSpot {

	void setFinancialTransaction(FinancialTransaction financialTransaction);

	void setGlDistribution(GeneralLedgerDistributionCode generalLedgerDistributionCode);

	void setGlSequenceNumber(BigInteger bigInteger);

	String getGlAccount();
}
