/*
 * Stand-in for the host framework: key of a report option (CI_RPT_OPT.REPORT_OPT_ID).
 */
package com.norritec.base.domain.report.reportOption;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.ReportOptionLookup;

@SuppressWarnings("rawtypes")
public class ReportOption_Id extends StringId<ReportOption> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ReportOption_Id NULL = new ReportOption_Id("");

	public ReportOption_Id(String value) {
		super(value);
	}

	/** The key of the option of a report option lookup value. */
	public ReportOption_Id(ReportOptionLookup option) {
		this(option == null ? "" : option.trimmedValue());
	}

	public ReportOption_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "REPORT_OPT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ReportOption> getEntityInterface() {
		return ReportOption.class;
	}
}
