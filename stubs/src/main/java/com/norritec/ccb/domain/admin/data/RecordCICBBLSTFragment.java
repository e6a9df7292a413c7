/*
 * Stand-in for the host framework: the fields of the program record CICBBLST that the programs use.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICBBLSTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "BSEG-ID", length = 12)
	public StringField refBsegId();

	@StringFieldRef(seq = 2, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
	public StringField refStartDt();

	@StringFieldRef(seq = 3, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
	public StringField refEndDt();

	@StringFieldRef(seq = 4, primaryName = "SA-ID", length = 12)
	public StringField refSaId();

	@StringFieldRef(seq = 5, primaryName = "CLOSING-BSEG-SW", length = 1)
	public YesNoStringField refClosingBsegSw();

	@StringFieldRef(seq = 6, primaryName = "BILL-CYC-CD", length = 12)
	public StringField refBillCycCd();

	@StringFieldRef(seq = 7, primaryName = "EST-SW", length = 1)
	public YesNoStringField refEstSw();
}
