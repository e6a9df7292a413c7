/*
 * Stand-in for the host framework: the characteristic type row program (row maintenance of CI_CHAR_TYPE by CHAR-TYPE-CD; see RowMaintenance).
 */
package com.norritec.ccb.domain.common.characteristicType.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPTCHTR {

	public static void invoke(StandardRecords standardParameters, RecordCICTCHTR control, RecordCICTCHTT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_CHAR_TYPE", "CHAR-TYPE-CD");
	}
}
