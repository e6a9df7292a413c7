/*
 * Stand-in for the host framework: the fields of the program record CICDIDRX that the programs use.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICDIDRXFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "OUTPUT-WRK")
	public RecordCICDIDRXFragment.OutputWrk refOutputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	public interface OutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "INT-AMT", precision = 15, scale = 2, signed = Signed.TRUE)
		public NumberField refIntAmt();
	}

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 12)
		public StringField refSaId();
	}
}
