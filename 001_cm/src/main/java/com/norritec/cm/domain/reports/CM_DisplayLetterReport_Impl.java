/*
 * For the customer contact handed in through setCustomerContact, invoke finds an account linked to
 * the contact's person, reads that account's division, and maps the division to one of four letter
 * code parameters. The chosen code names the report definition that getReportDefinition returns.
 * Every other setter ignores its argument.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_Id;
import com.norritec.ccb.domain.admin.letterTemplate.algorithm.letterExtract.LetterTemplateLetterExtractAlgorithmSpot;
import com.norritec.ccb.domain.admin.letterTemplate.entity.LetterTemplate;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 * It will fetch discom to fetch correct report definition for customer contact
 */
public class CM_DisplayLetterReport_Impl extends CM_DisplayLetterReport_Gen implements
		LetterTemplateLetterExtractAlgorithmSpot {

	private Logger logger = LoggerFactory.getLogger(CM_DisplayLetterReport.class);

	/**
	 * invoke reads this with no null check, so setCustomerContact must be called before it.
	 */
	CustomerContact cc;
	ReportDefinition rd;
	String discom;
	String reportCode;

	public BigInteger getCustomerContactExtractedCount() {
		return null;
	}

	public ReportDefinition getReportDefinition() {
		return rd;
	}

	public void setBatchRun(BatchRun arg0) {
		
	}

	public void setCustomerContact(CustomerContact arg0) {
		cc = arg0;
	}

	public void setCustomerContactExtractedCount(BigInteger arg0) {
		
	}

	public void setExtractFileName(String arg0) {
		
	}

	public void setFileHelper(FileHelper arg0) {
		
	}

	public void setIsFieldDelimited(Bool arg0) {
		
	}

	public void setIsFirstHeaderDelimited(Bool arg0) {
		
	}

	public void setLetterExtractAlgorithm(Algorithm arg0) {
		
	}

	public void setLetterTemplate(LetterTemplate arg0) {
		
	}

	public void setToCustomerContact(CustomerContact arg0) {
		
	}

	public void invoke() {

		Query<AccountPerson> apQry = createQuery("from AccountPerson ap where ap.id.person=:persn");

		apQry.bindEntity("persn", cc.getPerson());
		List<AccountPerson> apList = apQry.list();

		apList.size();

		// Uses only the first account link of the person; the query has no ordering, so which
		// account is used is not fixed when there are several.
		AccountPerson firstAp = apQry.firstRow();
		// With no account link, discom is null and no letter code is chosen.
		discom = firstAp == null ? null : firstAp.fetchIdAccount().getDivisionId().getIdValue();

		// The four checks are separate and ignore case; a division that matches none leaves
		// reportCode unchanged, which is null on a fresh instance.
		if (!isEmptyOrNull(discom)) {
			if (discom.equalsIgnoreCase("DVVNL")) {
				reportCode = getDvvnlLetterCode();
			}
			if (discom.equalsIgnoreCase("MVVNL")) {
				reportCode = getMvvnlLetterCode();
			}

			if (discom.equalsIgnoreCase("PVVNL")) {
				reportCode = getPvvnlLetterCode();
			}
			if (discom.equalsIgnoreCase("PUVNL")) {
				reportCode = getPuvnlLetterCode();
			}

		}
		logger.info("Report Code: " + reportCode);
		// reportCode is used as is, even when it is null.
		rd = new ReportDefinition_Id(reportCode).getEntity();
		logger.info("Report Definition Id: " + new ReportDefinition_Id(reportCode));
	}

}
