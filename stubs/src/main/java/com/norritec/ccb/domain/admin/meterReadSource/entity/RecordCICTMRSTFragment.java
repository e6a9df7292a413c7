/*
 * Stand-in for the host framework: the fields of the program record CICTMRST that the programs use.
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICTMRSTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MR-SOURCE-CD", length = 12)
	public StringField refMrSourceCd();
}
