/*
 * Stand-in for the host framework: the service agreement row program (row maintenance of CI_SA by
 * SA-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPCSVAR {

	public static void invoke(StandardRecords standardParameters, RecordCICCSVAR control, RecordCICCSVAT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_SA", "SA-ID");
	}
}
