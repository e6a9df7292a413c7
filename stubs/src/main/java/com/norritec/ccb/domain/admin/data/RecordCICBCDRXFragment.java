/*
 * Stand-in for the host framework: the fields of the program record CICBCDRX that the programs use.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICBCDRXFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICBCDRXFragment.InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 12)
		public StringField refSaId();

		@StringFieldRef(seq = 2, primaryName = "RS-CD", length = 12)
		public StringField refRsCd();

		@StringFieldRef(seq = 3, primaryName = "ACCOUNTING-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refAccountingDt();
	}
}
