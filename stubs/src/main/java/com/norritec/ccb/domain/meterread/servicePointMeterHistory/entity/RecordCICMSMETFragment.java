/*
 * Stand-in for the host framework: the fields of the program record CICMSMET that the programs use (the key of its row).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICMSMETFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "SP-MTR-HIST-ID", length = 12)
	public StringField refSpMtrHistId();

	@NumberFieldRef(seq = 2, primaryName = "SEQNO", precision = 5)
	public NumberField refSeqno();
}
