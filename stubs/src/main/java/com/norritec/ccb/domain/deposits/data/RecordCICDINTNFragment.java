/*
 * Stand-in for the host framework: the fields of the program record CICDINTN that the programs use.
 */
package com.norritec.ccb.domain.deposits.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICDINTNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICDINTNFragment.InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "INT-RATE", precision = 19, scale = 8, signed = Signed.TRUE)
		public NumberField refIntRate();

		@NumberFieldRef(seq = 2, primaryName = "PRINCIPAL", precision = 15, scale = 2, signed = Signed.TRUE)
		public NumberField refPrincipal();

		@StringFieldRef(seq = 3, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refEndDt();

		@StringFieldRef(seq = 4, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refStartDt();
	}

	public interface OutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "INT-AMT", precision = 15, scale = 2, signed = Signed.TRUE)
		public NumberField refIntAmt();
	}
}
