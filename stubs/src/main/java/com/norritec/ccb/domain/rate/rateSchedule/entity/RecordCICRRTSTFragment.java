/*
 * Stand-in for the host framework: the fields of the program record CICRRTST that the programs use.
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICRRTSTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "RS-CD", length = 12)
	public StringField refRsCd();

	@StringFieldRef(seq = 2, primaryName = "ALLOW-EST-SW", length = 1)
	public YesNoStringField refAllowEstSw();
}
