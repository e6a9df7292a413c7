/*
 * Stand-in for the host framework: the fields of the program record CICTMRSR that the programs use.
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZRMS8;

public interface RecordCICTMRSRFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "ROW-ACTION-FLG", length = 4)
	public FieldCICZRMA8 refRowActionFlg();

	@StringFieldRef(seq = 2, primaryName = "ROW-MAINT-STAT-FLG", length = 4)
	public FieldCICZRMS8 refRowMaintStatFlg();
}
