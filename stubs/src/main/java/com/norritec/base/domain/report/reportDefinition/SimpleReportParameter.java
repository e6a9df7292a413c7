/*
 * Stand-in for the host framework: one parameter of a report request, its code and its value
 * as text, as the host hands them to the report algorithms.
 */
package com.norritec.base.domain.report.reportDefinition;

public class SimpleReportParameter {

	private final String parameterCode;
	private final String stringValue;

	public SimpleReportParameter(String parameterCode, String stringValue) {
		this.parameterCode = parameterCode;
		this.stringValue = stringValue;
	}

	public String getParameterCode() {
		return parameterCode;
	}

	public String getStringValue() {
		return stringValue;
	}
}
