/*
 * Stand-in for the host framework: the fields of the program record CICBBLSG that the programs use.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICBBLSGFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICBBLSGFragment.InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 12)
		public StringField refSaId();

		@StringFieldRef(seq = 2, primaryName = "ACCOUNTING-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refAccountingDt();

		@StringFieldRef(seq = 3, primaryName = "CUTOFF-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refCutoffDt();

		@StringFieldRef(seq = 4, primaryName = "BILLING-OPT-SW", length = 1)
		public YesNoStringField refBillingOptSw();

		@StringFieldRef(seq = 5, primaryName = "ALLOW-EST-SW", length = 1)
		public YesNoStringField refAllowEstSw();

		@StringFieldRef(seq = 6, primaryName = "EST-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refEstDt();
	}
}
