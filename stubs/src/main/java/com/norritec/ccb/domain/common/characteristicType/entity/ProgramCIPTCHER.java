/*
 * Stand-in for the host framework: the characteristic entity row program (row maintenance of CI_CHAR_ENTITY by CHAR-TYPE-CD, CHAR-ENTITY-FLG; see RowMaintenance).
 */
package com.norritec.ccb.domain.common.characteristicType.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPTCHER {

	public static void invoke(StandardRecords standardParameters, RecordCICTCHER control, RecordCICTCHET row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_CHAR_ENTITY", "CHAR-TYPE-CD", "CHAR-ENTITY-FLG");
	}
}
