/*
 * Stand-in for the host framework: the fields of the program record CICMMTGT that the programs use.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICMMTGTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 12)
	public StringField refMtrConfigId();

	@StringFieldRef(seq = 2, primaryName = "MTR-CONFIG-TY-CD", length = 12)
	public StringField refMtrConfigTyCd();
}
