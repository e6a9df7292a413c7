/*
 * Stand-in for the host framework: the values of a report option, kept by property name.
 */
package com.norritec.base.domain.report.reportOption;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ReportOption_DTO extends AbstractDataTransferObject<ReportOption> {

	public ReportOption_Id getId() {
		return (ReportOption_Id) getAbstractId();
	}
}
