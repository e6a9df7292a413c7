/*
 * Stand-in for the host framework: the fields of the program record CICPTNDA (add a tender: the
 * tender in, its id out) that the programs use.
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.ccb.domain.payment.paymentEvent.entity.RecordCICPTNDT;

public interface RecordCICPTNDAFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICPTNDT refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "PAY-TENDER-ID", length = 12)
		public StringField refPayTenderId();
	}
}
