/*
 * Same contract as CmGLAccount but without ftGlAccount. CmGLAccountNonEnergy_Impl implements it:
 * invoke fills the value that getGlAccount returns, and ftGlTrans carries out the distribution
 * code lookups.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;

import java.math.BigInteger;

public interface CmGLAccountNonEnergy
	extends
		BusinessComponent,
		GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot {
	public String getGlAccount();

	public void setFinancialTransaction(FinancialTransaction financialTransaction);

	public void setGlDistribution(GeneralLedgerDistributionCode glDistributionCode);

	public void setGlSequenceNumber(BigInteger glSequenceNumber);

	public void invoke();

	public String ftGlTrans();

}
