/*
 * Stand-in for the host framework: the fields of the program record CICFFTBN that the programs use.
 */
package com.norritec.ccb.domain.financial.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICFFTBNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-WRK")
	public RecordCICFFTBNFragment.InputWrk refInputWrk();

	public interface OutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "TOT-AMT", precision = 15, scale = 2, signed = Signed.TRUE)
		public NumberField refTotAmt();
	}

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 12)
		public StringField refSaId();

		@StringFieldRef(seq = 2, primaryName = "SIMPLE-BALANCE-SW", length = 1)
		public YesNoStringField refSimpleBalanceSw();

		@StringFieldRef(seq = 3, primaryName = "CREDIT-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refCreditDt();

		@StringFieldRef(seq = 4, primaryName = "DEBIT-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refDebitDt();

		@StringFieldRef(seq = 5, primaryName = "INCLUDE-BACKDATED-FT-SW", length = 1)
		public YesNoStringField refIncludeBackdatedFtSw();
	}
}
