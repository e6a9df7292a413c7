/*
 * Stand-in for the host framework: the fields of the program record CICRRTSR that the programs use.
 */
package com.norritec.ccb.domain.rate.rateSchedule.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZXST8;

public interface RecordCICRRTSRFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "ROW-ACTION-FLG", length = 4)
	public FieldCICZRMA8 refRowActionFlg();

	@StringFieldRef(seq = 2, primaryName = "MUST-EXIST-SW", length = 1)
	public FieldCICZXST8 refMustExistSw();
}
