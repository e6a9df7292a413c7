/*
 * Contract for a bill extract algorithm: the caller passes the bill, batch details, file helper,
 * copy and sequence numbers, calls invoke, and then reads the report definition, skip flag, return
 * code and XML flag.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.ccb.domain.admin.billRouteType.algorithm.billExtract.BillExtractAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;

import java.math.BigInteger;

public interface CM_GetBillReport extends BusinessComponent, BillExtractAlgorithmSpot {
	Bool getIsBillSkipped();

	/**
	 * In the implementation this stays null until invoke has chosen a report code.
	 */
	ReportDefinition getReportDefinition();

	BigInteger getReturnCode();

	void setBatchControl(BatchControl arg0);

	void setBatchNumber(BigInteger arg0);

	void setBill(Bill arg0);

	void setExtractAlgorithm(Algorithm arg0);

	void setExtractFileName(String arg0);

	void setFileHelper(FileHelper arg0);

	void setNumberOfCopies(BigInteger arg0);

	void setSequenceNumber(BigInteger arg0);

	void setToBill(Bill arg0);

	void invoke();

	Bool getIsXmlFile();

}
