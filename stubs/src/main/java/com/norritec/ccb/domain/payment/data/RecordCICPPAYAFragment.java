/*
 * Stand-in for the host framework: the fields of the program record CICPPAYA (add a payment: the
 * payment in, its id out) that the programs use.
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPPAYT;

public interface RecordCICPPAYAFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICPPAYT refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "PAY-ID", length = 12)
		public StringField refPayId();
	}
}
