/*
 * Declares the letter-extract algorithm contract for customer contacts, extending both
 * BusinessComponent and the letter template's extract spot. The caller supplies the contact and
 * extract context through the setters, calls invoke, and then reads the chosen report definition
 * through getReportDefinition.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.ccb.domain.admin.letterTemplate.entity.LetterTemplate;
import com.norritec.ccb.domain.admin.letterTemplate.algorithm.letterExtract.LetterTemplateLetterExtractAlgorithmSpot;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;

import java.math.BigInteger;

public interface CM_DisplayLetterReport extends
		BusinessComponent,
		LetterTemplateLetterExtractAlgorithmSpot {

	public BigInteger getCustomerContactExtractedCount();

	public ReportDefinition getReportDefinition();

	public void setBatchRun(BatchRun batchRun);

	public void setCustomerContact(CustomerContact customerContact);

	public void setCustomerContactExtractedCount(BigInteger customerContactExtractedCount);

	public void setExtractFileName(String extractFileName);

	public void setFileHelper(FileHelper fileHelper);

	public void setIsFieldDelimited(Bool isFieldDelimited);

	public void setIsFirstHeaderDelimited(Bool isFirstHeaderDelimited);

	public void setLetterExtractAlgorithm(Algorithm letterExtractAlgorithm);

	public void setLetterTemplate(LetterTemplate letterTemplate);

	public void setToCustomerContact(CustomerContact toCustomerContact);

	/**
	 * setCustomerContact must be called first, since the implementation shown reads that contact
	 * here.
	 */
	public void invoke();

}
