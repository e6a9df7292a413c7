/*
 * Stand-in for the host framework: the fields of the program record CICAAFZN that the programs use.
 */
package com.norritec.ccb.domain.adjustment.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICAAFZNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICAAFZNFragment.InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 12)
		public StringField refSaId();

		@StringFieldRef(seq = 2, primaryName = "ADJ-TYPE-CD", length = 12)
		public StringField refAdjTypeCd();

		@NumberFieldRef(seq = 3, primaryName = "ADJ-AMT", precision = 15, scale = 2, signed = Signed.TRUE)
		public NumberField refAdjAmt();

		@StringFieldRef(seq = 4, primaryName = "ALLOW-ZERO-AMT-SW", length = 1)
		public YesNoStringField refAllowZeroAmtSw();
	}
}
