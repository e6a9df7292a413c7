/*
 * Declares the letter extract algorithm that chooses a report definition for a customer contact
 * from the division of the contact's account. Callers hand in the contact and letter context
 * through the setters, run invoke, and read the chosen definition through getReportDefinition.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.ccb.domain.admin.letterTemplate.entity.LetterTemplate;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;

/**
 * It will fetch discom to fetch correct report definition for customer contact
 */

public interface CM_DisplayLetterReport extends com.norritec.base.api.BusinessComponent,
		com.norritec.ccb.domain.admin.letterTemplate.algorithm.letterExtract.LetterTemplateLetterExtractAlgorithmSpot {

	/**
	 * Returns null in the implementation shown.
	 */
	public java.math.BigInteger getCustomerContactExtractedCount();

	/**
	 * Null until invoke has run in the implementation shown.
	 */
	public ReportDefinition getReportDefinition();

	public void setBatchRun(BatchRun arg0);

	public void setCustomerContact(CustomerContact arg0);

	public void setCustomerContactExtractedCount(java.math.BigInteger arg0);

	public void setExtractFileName(java.lang.String arg0);

	public void setFileHelper(FileHelper arg0);

	public void setIsFieldDelimited(Bool arg0);

	public void setIsFirstHeaderDelimited(Bool arg0);

	public void setLetterExtractAlgorithm(Algorithm arg0);

	public void setLetterTemplate(LetterTemplate arg0);

	public void setToCustomerContact(CustomerContact arg0);

	/**
	 * Needs the customer contact to be set first.
	 */
	public void invoke();

}
