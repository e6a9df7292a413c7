/*
 * Bill-extract step that picks a report definition for a bill from the account's division and the
 * LMV or HV characteristic of one service agreement. invoke lists the account's agreements whose
 * status is in the configured list and keeps the last one with service type E and no special role.
 * It then reads that agreement's characteristic of the configured type. The division and the
 * value's prefix select one of eight report codes held as soft parameters. setBill must precede
 * invoke, and getReportDefinition returns the result afterwards.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_Id;
import com.norritec.ccb.domain.admin.billRouteType.algorithm.billExtract.BillExtractAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;
import java.util.List;

public class CM_GetBillReport_Impl extends CM_GetBillReport_Gen implements BillExtractAlgorithmSpot {
	private Bill bill;
	private String cisDivision;
	private ServiceAgreement_Id saId;
	private PreparedStatement prestmnt;
	private String reportCode;
	private ReportDefinition rd;

	@Override
	public Bool getIsBillSkipped() {
		// Returns null on every call, as do getReturnCode and getIsXmlFile.
		return null;
	}

	@Override
	public ReportDefinition getReportDefinition() {
		return this.rd;
	}

	@Override
	public BigInteger getReturnCode() {
		return null;
	}

	@Override
	public void setBatchControl(BatchControl arg0) {
	}

	@Override
	public void setBatchNumber(BigInteger arg0) {
	}

	@Override
	public void setBill(Bill arg0) {
		this.bill = arg0;
	}

	@Override
	public void setExtractAlgorithm(Algorithm arg0) {
	}

	@Override
	public void setExtractFileName(String arg0) {
	}

	@Override
	public void setFileHelper(FileHelper arg0) {
	}

	@Override
	public void setNumberOfCopies(BigInteger arg0) {
	}

	@Override
	public void setSequenceNumber(BigInteger arg0) {
	}

	@Override
	public void setToBill(Bill arg0) {
	}

	@Override
	public void invoke() {
		// Division ID is trimmed so the case-insensitive name comparisons below also match padded
		// values.
		this.cisDivision = bill.getAccount().getDivisionId().getIdValue().trim();
		Query<ServiceAgreement> saQry = this.createQuery(new StringBuilder("from ServiceAgreement sa where sa.account=:acct and sa.status in(")
				.append(getUtilitySAActiveStatusCodes()).append(")").toString());

		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) this.bill.getAccount());
		List<ServiceAgreement> saList = saQry.list();
		for (ServiceAgreement agreement : saList) {
			// A second status check on top of the in( ) filter, made by substring containment in
			// the raw parameter text.
			if (getUtilitySAActiveStatusCodes()
					.contains(agreement.getStatus().getLookupValue().fetchIdFieldValue().trim())) {

				// A null constant name means no special role, so agreements with any special role
				// are passed over; each match overwrites saId, and with several matches the last
				// in list order wins.
				if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")
						&& !notNull(agreement.getServiceAgreementType().getSpecialRole().getConstantName())) {
					this.saId = agreement.getId();
				}
			}
		}

		String charVal = "";
		// When no agreement matched, charVal stays empty, matches neither prefix, and reportCode
		// keeps whatever it already held.
		if (this.saId != null) {
			// DISTINCT drops repeated values, but there is no ORDER BY, so the database decides
			// which of several different values comes first.
			this.prestmnt = this.createPreparedStatement(new StringBuilder(
					"select distinct CHAR_VAL from CI_SA_CHAR where SA_ID='")
							.append(this.saId.getIdValue().trim()).append("'")
							.append("and CHAR_TYPE_CD='").append(getLmvHvSaCharTypeCode().trim()).append("'").toString());
			List<SQLResultRow> rows = this.prestmnt.list();
			if (rows.size() != 0) {
				int size = rows.size();
				charVal = rows.get(0).getString("CHAR_VAL");
			}
		}
		// Prefix match ignoring nothing but the rest of the text: for example, division pvvnl with
		// value HV2 selects getPvvnlHvReportCode, since the division test ignores case.
		if (charVal.startsWith("LMV")) {
			// The four division tests are separate ifs; a division outside these four leaves
			// reportCode unchanged.
			if (this.cisDivision.equalsIgnoreCase("MVVNL")) {
				this.reportCode = getMvvnlLmvReportCode();
			}
			if (this.cisDivision.equalsIgnoreCase("DVVNL")) {
				this.reportCode = getDvvnlLmvReportCode();
			}
			if (this.cisDivision.equalsIgnoreCase("PVVNL")) {
				this.reportCode = getPvvnlLmvReportCode();
			}
			if (this.cisDivision.equalsIgnoreCase("PUVNL")) {
				this.reportCode = getPuvnlLmvReportCode();
			}
		} else if (charVal.startsWith("HV")) {
			if (this.cisDivision.equalsIgnoreCase("MVVNL")) {
				this.reportCode = getMvvnlHvReportCode();
			}
			if (this.cisDivision.equalsIgnoreCase("DVVNL")) {
				this.reportCode = getDvvnlHvReportCode();
			}
			if (this.cisDivision.equalsIgnoreCase("PVVNL")) {
				this.reportCode = getPvvnlHvReportCode();
			}
			if (this.cisDivision.equalsIgnoreCase("PUVNL")) {
				this.reportCode = getPuvnlHvReportCode();
			}
		}
		// The chosen code becomes a report definition ID, and getReportDefinition hands the loaded
		// entity back to the caller.
		this.rd = new ReportDefinition_Id(reportCode).getEntity();
	}

	@Override
	public Bool getIsXmlFile() {
		return null;
	}

}
