/*
 * Picks a letter report definition for a customer contact by checking the division of an account
 * linked to the contact's person. invoke queries AccountPerson rows for that person and takes the
 * first row's account division. When that division equals the CisDivision parameter (trimmed,
 * case-insensitive), it uses the LetterCode parameter as the report code, then loads the
 * definition into rd for getReportDefinition. Only setCustomerContact keeps its argument; the
 * other setters ignore theirs.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_Id;
import com.norritec.ccb.domain.admin.letterTemplate.entity.LetterTemplate;
import com.norritec.ccb.domain.admin.letterTemplate.algorithm.letterExtract.LetterTemplateLetterExtractAlgorithmSpot;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CM_DisplayLetterReport_Impl extends CM_DisplayLetterReport_Gen implements LetterTemplateLetterExtractAlgorithmSpot {

	CustomerContact cc;
	ReportDefinition rd;
	String discom;
	/**
	 * Assigned only when the division matches and never cleared by invoke, so otherwise it keeps
	 * whatever value it already held.
	 */
	String reportCode;
	private Logger logger = LoggerFactory
			.getLogger(CM_DisplayLetterReport.class);
	

	@Override
	public BigInteger getCustomerContactExtractedCount() {
		return null;
	}

	@Override
	public ReportDefinition getReportDefinition() {
		return rd;
	}

	@Override
	public void setBatchRun(BatchRun paramBatchRun) {

	}

	@Override
	public void setCustomerContact(CustomerContact customerContact) {
		cc = customerContact;
	}

	@Override
	public void setCustomerContactExtractedCount(
			BigInteger paramBigInteger) {

	}

	@Override
	public void setExtractFileName(String paramString) {

	}

	@Override
	public void setFileHelper(FileHelper paramFileHelper) {

	}

	@Override
	public void setIsFieldDelimited(Bool paramBool) {

	}

	@Override
	public void setIsFirstHeaderDelimited(Bool paramBool) {

	}

	@Override
	public void setLetterExtractAlgorithm(Algorithm paramAlgorithm) {

	}

	@Override
	public void setLetterTemplate(LetterTemplate paramLetterTemplate) {

	}

	@Override
	public void setToCustomerContact(CustomerContact paramCustomerContact) {

	}

	@Override
	public void invoke() {
		// Division of the first account linked to the contact's person
		Query<AccountPerson> apQry = createQuery("from AccountPerson ap where ap.id.person=:persn");
		apQry.bindEntity("persn", cc.getPerson());

		List<AccountPerson> apList = apQry.list();
		apList.size();
		
		AccountPerson firstAp = apQry.firstRow();
		// With no linked account discom is null, and the isEmptyOrNull guard skips the division
		// comparison.
		discom = firstAp == null ? null : firstAp.fetchIdAccount().getDivisionId().getIdValue();
		if(!isEmptyOrNull(discom))
		if(discom.equalsIgnoreCase(getCisDivision().trim()))
			reportCode = getLetterCode();
		
		logger.info("Report Code: " + reportCode);

		// This lookup runs whether or not a code was chosen during this call.
		rd = new ReportDefinition_Id(reportCode).getEntity();

		logger.info("Report Definition Id: " + new ReportDefinition_Id(reportCode));
		
	}
}
