/*
 * Stand-in for the host framework: the values of a report definition, kept by property name.
 */
package com.norritec.base.domain.report.reportDefinition;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ReportDefinition_DTO extends AbstractDataTransferObject<ReportDefinition> {

	public ReportDefinition_Id getId() {
		return (ReportDefinition_Id) getAbstractId();
	}
}
