/*
 * Stand-in for the host framework: the fields of the program record CICMSMHT that the programs use (the key of its row).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICMSMHTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "SP-MTR-HIST-ID", length = 12)
	public StringField refSpMtrHistId();
}
