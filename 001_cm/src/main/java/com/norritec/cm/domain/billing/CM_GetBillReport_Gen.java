/*
 * Abstract base that exposes the extract algorithm's ten required soft parameters at positions 0
 * to 9. These are the active SA status codes, the SA characteristic type code, and an LMV and an
 * HV report code for each of four divisions. Each getter reads its position and reports a missing
 * value under its label. validateParameterTypes calls every getter in position order, so any
 * missing parameter is reported at validation. The setters at the end accept their arguments and
 * do nothing with them.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CM_GetBillReport_Gen extends AbstractAlgorithmComponent implements CM_GetBillReport {
	public CM_GetBillReport_Gen() {
	}

	public final String getUtilitySAActiveStatusCodes() {
		// The implementation pastes this raw text inside a query's in( ) and also searches it with
		// contains, so it must be written as quoted codes separated by commas.
		String result = getSoftParameter(0);
		// On null, reportRequiredParameter records the missing parameter under this label; if it
		// returns normally, null is returned.
		if (result == null) {
			reportRequiredParameter("UtilitySAActiveStatusCodes", 0);
		}
		return result;
	}

	public final String getLmvHvSaCharTypeCode() {
		// Characteristic type whose value on the chosen agreement is tested for an LMV or HV
		// prefix.
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("LmvHvSaCharTypeCode", 1);
		}
		return result;
	}

	/**
	 * Positions 2 to 9 pair each division with an LMV code, then an HV code; the implementation
	 * picks one from the division and the value's prefix.
	 */
	public final String getMvvnlLmvReportCode() {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("MvvnlLmvReportCode", 2);
		}
		return result;
	}

	public final String getMvvnlHvReportCode() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("MvvnlHvReportCode", 3);
		}
		return result;
	}

	public final String getPvvnlLmvReportCode() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("PvvnlLmvReportCode", 4);
		}
		return result;
	}

	public final String getPvvnlHvReportCode() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("PvvnlHvReportCode", 5);
		}
		return result;
	}

	public final String getDvvnlLmvReportCode() {
		String result = getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("DvvnlLmvReportCode", 6);
		}
		return result;
	}

	public final String getDvvnlHvReportCode() {
		String result = getSoftParameter(7);
		if (result == null) {
			reportRequiredParameter("DvvnlHvReportCode", 7);
		}
		return result;
	}

	public final String getPuvnlLmvReportCode() {
		String result = getSoftParameter(8);
		if (result == null) {
			reportRequiredParameter("PuvnlLmvReportCode", 8);
		}
		return result;
	}

	public final String getPuvnlHvReportCode() {
		String result = getSoftParameter(9);
		if (result == null) {
			reportRequiredParameter("PuvnlHvReportCode", 9);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getUtilitySAActiveStatusCodes();
		getLmvHvSaCharTypeCode();
		getMvvnlLmvReportCode();
		getMvvnlHvReportCode();
		getPvvnlLmvReportCode();
		getPvvnlHvReportCode();
		getDvvnlLmvReportCode();
		getDvvnlHvReportCode();
		getPuvnlLmvReportCode();
		getPuvnlHvReportCode();
	}

	public void setIsWriteSummary(Bool arg0) {
	}

	public void setIsDoc1Extract(Bool arg0) {
	}

	public void setBatchRerunNumber(BigInteger arg0) {
	}

	public void setBatchThreadNumber(BigInteger arg0) {
	}

	public void setBatchThreadCount(BigInteger arg0) {
	}

	public void setStartBillId(String arg0) {
	}

	public void setEndBillId(String arg0) {
	}

	public void setExtractDateTime(DateTime arg0) {
	}

	public void setBillCount(BigInteger arg0) {
	}

	public void setBillRteTypeCd(String arg0) {
	}

	public void setCisDivision(String arg0) {
	}
}
