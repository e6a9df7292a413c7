/*
 * Stand-in for the host framework: the fields of the program record CICPPAYS (distribute a payment:
 * its id in, the id of an overpayment made out of it out) that the programs use.
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICPPAYSFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "PAY-ID", length = 12)
		public StringField refPayId();
	}

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "OVERPAYMENT-PAY-ID", length = 12)
		public StringField refOverpaymentPayId();
	}
}
