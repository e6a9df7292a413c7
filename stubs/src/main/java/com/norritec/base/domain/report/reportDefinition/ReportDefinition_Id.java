/*
 * Stand-in for the host framework: key of a report definition (CI_RPT_DEFN.REPORT_CD).
 */
package com.norritec.base.domain.report.reportDefinition;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ReportDefinition_Id extends StringId<ReportDefinition> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ReportDefinition_Id NULL = new ReportDefinition_Id("");

	public ReportDefinition_Id(String value) {
		super(value);
	}

	public ReportDefinition_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "REPORT_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ReportDefinition> getEntityInterface() {
		return ReportDefinition.class;
	}
}
