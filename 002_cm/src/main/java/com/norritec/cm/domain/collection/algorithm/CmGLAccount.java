/*
 * Declares the GL account construction algorithm spot for implementing classes: setters for the
 * transaction, distribution code and sequence number, invoke, getGlAccount for the result, and two
 * string-returning steps, ftGlTrans and ftGlAccount.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;

import java.math.BigInteger;

public interface CmGLAccount extends BusinessComponent , GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot {
 public String getGlAccount();

 public void setFinancialTransaction(FinancialTransaction financialTransaction);

 public void setGlDistribution(GeneralLedgerDistributionCode glDistributionCode);

 public void setGlSequenceNumber(BigInteger glSequenceNumber);

 public void invoke();

 /**
  * Separate steps that return a string, which implementations may call from invoke.
  */
 public String ftGlTrans();

 public String ftGlAccount();
}
