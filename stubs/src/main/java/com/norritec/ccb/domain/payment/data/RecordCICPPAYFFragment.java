/*
 * Stand-in for the host framework: the fields of the program record CICPPAYF (freeze a payment: its
 * id in) that the programs use.
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICPPAYFFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "PAY-ID", length = 12)
		public StringField refPayId();
	}
}
