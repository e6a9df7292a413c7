/*
 * Stand-in for the host framework: the algorithm spot BillExtractAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.billRouteType.algorithm.billExtract;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import java.math.BigInteger;

public interface BillExtractAlgorithmSpot extends AlgorithmSpot {

	void setBatchControl(BatchControl batchControl);

	void setBatchNumber(BigInteger bigInteger);

	void setBill(Bill bill);

	void setExtractAlgorithm(Algorithm algorithm);

	void setExtractFileName(String string);

	void setFileHelper(FileHelper fileHelper);

	void setNumberOfCopies(BigInteger bigInteger);

	void setSequenceNumber(BigInteger bigInteger);

	void setToBill(Bill bill);

	Bool getIsBillSkipped();

	ReportDefinition getReportDefinition();

	BigInteger getReturnCode();
}
