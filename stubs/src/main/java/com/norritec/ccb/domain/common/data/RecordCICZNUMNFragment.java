/*
 * Stand-in for the host framework: the fields of the program record CICZNUMN that the programs use.
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZNUMNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "STR-VAL", length = 254)
		public StringField refStrVal();
	}

	public interface OutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "NUM-VAL", precision = 15, signed = Signed.TRUE)
		public NumberField refNumVal();
	}
}
