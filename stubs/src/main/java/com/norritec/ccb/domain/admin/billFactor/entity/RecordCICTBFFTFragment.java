/*
 * Stand-in for the host framework: the fields of the program record CICTBFFT that the programs use.
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.ccb.domain.rate.data.FieldCICRVAL8;

public interface RecordCICTBFFTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "BF-CD", length = 12)
	public StringField refBfCd();

	@StringFieldRef(seq = 2, primaryName = "VAL-TYPE-FLG", length = 4)
	public FieldCICRVAL8 refValTypeFlg();
}
