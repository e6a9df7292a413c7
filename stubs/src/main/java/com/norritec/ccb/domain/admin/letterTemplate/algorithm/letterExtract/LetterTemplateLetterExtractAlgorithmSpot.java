/*
 * Stand-in for the host framework: the algorithm spot LetterTemplateLetterExtractAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.letterTemplate.algorithm.letterExtract;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.letterTemplate.entity.LetterTemplate;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import java.math.BigInteger;

public interface LetterTemplateLetterExtractAlgorithmSpot extends AlgorithmSpot {

	void setBatchRun(BatchRun batchRun);

	void setCustomerContact(CustomerContact customerContact);

	void setCustomerContactExtractedCount(BigInteger bigInteger);

	void setExtractFileName(String string);

	void setFileHelper(FileHelper fileHelper);

	void setIsFieldDelimited(Bool bool);

	void setIsFirstHeaderDelimited(Bool bool);

	void setLetterExtractAlgorithm(Algorithm algorithm);

	void setLetterTemplate(LetterTemplate letterTemplate);

	void setToCustomerContact(CustomerContact customerContact);

	BigInteger getCustomerContactExtractedCount();

	ReportDefinition getReportDefinition();
}
