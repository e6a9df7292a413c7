/*
 * Declares the bill-extract algorithm contract through which a bill and its extract context are
 * handed in, the routine is run, and the chosen report definition is read back. Callers set the
 * bill with the setters, call invoke, then read getReportDefinition.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.ccb.domain.admin.billRouteType.algorithm.billExtract.BillExtractAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;

import java.math.BigInteger;

public interface CM_DisplayBillReport extends
		BusinessComponent,
		BillExtractAlgorithmSpot {

	public Bool getIsBillSkipped();

	public ReportDefinition getReportDefinition();

	public BigInteger getReturnCode();

	public void setBatchControl(BatchControl batchControl);

	public void setBatchNumber(BigInteger batchNumber);

	public void setBill(Bill bill);

	public void setExtractAlgorithm(Algorithm extractAlgorithm);

	public void setExtractFileName(String extractFileName);

	public void setFileHelper(FileHelper fileHelper);

	public void setNumberOfCopies(BigInteger numberOfCopies);

	public void setSequenceNumber(BigInteger sequenceNumber);

	public void setToBill(Bill toBill);

	/**
	 * Must run after setBill: the implementation shown reads that bill here and fills the value
	 * later returned by getReportDefinition.
	 */
	public void invoke();

}
