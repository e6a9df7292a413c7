/*
 * Stand-in for the host framework: the meter configuration type register row program (row
 * maintenance of CI_MTR_CFGTY_RL by MTR-CONFIG-TY-CD, UOM-CD, TOU-CD and INTV-REG-TYPE-CD; see
 * RowMaintenance).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.RowMaintenance;

public class ProgramCIPTMCVR {

	public static void invoke(StandardRecords standardParameters, RecordCICTMCVR control, RecordCICTMCVT row) {
		RowMaintenance.maintain(standardParameters, control, row, "CI_MTR_CFGTY_RL", "MTR-CONFIG-TY-CD", "UOM-CD", "TOU-CD", "INTV-REG-TYPE-CD");
	}
}
