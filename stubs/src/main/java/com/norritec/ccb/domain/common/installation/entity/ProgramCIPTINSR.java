/*
 * Stand-in for the host framework: the installation row program (row maintenance of
 * CI_INSTALLATION by COMPANY-ID; see RowMaintenance).
 */
package com.norritec.ccb.domain.common.installation.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPTINSR {

	public static void invoke(StandardRecords standardParameters, RecordCICTINSR control, RecordCICTINST row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_INSTALLATION", "COMPANY-ID");
	}
}
