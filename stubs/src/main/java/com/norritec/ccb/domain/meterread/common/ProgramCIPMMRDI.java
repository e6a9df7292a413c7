/*
 * Stand-in for the host framework: the host's meter read inquiry (MMRDI): the CI_MR row of MR-ID
 * into the meter read record (READ-DTTM, USE-ON-BILL-SW, MTR-CONFIG-ID, MR-SOURCE-CD, ...). A
 * missing read is an error (11/3) when it must exist, else the record stays blank.
 */
package com.norritec.ccb.domain.meterread.common;

import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDI;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRDT;

public class ProgramCIPMMRDI {

	public static void invoke(StandardRecords standardParameters, RecordCICMMRDI mmrdi, RecordCICMMRDT mmrdt) {
		Map<String, Object> row = HostRows.first(standardParameters, "CI_MR", "SELECT * FROM CI_MR WHERE MR_ID = ?",
				mmrdi.refInputWrk().refMrId());
		if (row == null) {
			if (mmrdi.refInputWrk().refMustExistSw().isMustExistYes()) {
				throw HostRows.notFound(standardParameters, "CI_MR", mmrdi.refInputWrk().refMrId());
			}
			return;
		}
		HostRows.fill(mmrdt, row);
	}
}
