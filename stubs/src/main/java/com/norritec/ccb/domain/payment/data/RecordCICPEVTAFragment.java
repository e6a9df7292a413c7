/*
 * Stand-in for the host framework: the fields of the program record CICPEVTA (add a payment event:
 * its date and account in, its id out) that the programs use.
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICPEVTAFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "PAY-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refPayDt();

		@StringFieldRef(seq = 2, primaryName = "ACCT-ID", length = 10)
		public StringField refAcctId();
	}

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "PAY-EVENT-ID", length = 12)
		public StringField refPayEventId();
	}
}
