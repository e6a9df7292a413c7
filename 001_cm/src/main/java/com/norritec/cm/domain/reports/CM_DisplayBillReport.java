/*
 * Declares the bill extract algorithm that decides whether a bill's automatic print is skipped and
 * which report definition displays it. Callers hand in the bill and extract context through the
 * setters, run invoke, and then read the skip flag and report definition; in the implementation
 * shown, setBill is the only setter whose value is kept.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.datatypes.Bool;

/**
 * Will help in negating the auto bill print on bill completion for the account on which display bill is generated
 */

public interface CM_DisplayBillReport extends com.norritec.base.api.BusinessComponent,
com.norritec.ccb.domain.admin.billRouteType.algorithm.billExtract.BillExtractAlgorithmSpot {

  /**
   * TRUE once invoke has found the bill flagged to skip printing.
   */
  public Bool getIsBillSkipped();

  public com.norritec.base.domain.report.reportDefinition.ReportDefinition getReportDefinition();

  public java.math.BigInteger getReturnCode();

  public Bool getIsXmlFile();

  public void setBatchControl(com.norritec.base.domain.batch.batchControl.BatchControl arg0);

  public void setBatchNumber(java.math.BigInteger arg0);

  public void setBill(com.norritec.ccb.domain.billing.bill.entity.Bill arg0);

  public void setExtractAlgorithm(com.norritec.base.domain.common.algorithm.Algorithm arg0);

  public void setExtractFileName(java.lang.String arg0);

  public void setFileHelper(com.norritec.ccb.domain.common.fileHelper.FileHelper arg0);

  public void setNumberOfCopies(java.math.BigInteger arg0);

  public void setSequenceNumber(java.math.BigInteger arg0);

  public void setToBill(com.norritec.ccb.domain.billing.bill.entity.Bill arg0);

  public void invoke();

}
