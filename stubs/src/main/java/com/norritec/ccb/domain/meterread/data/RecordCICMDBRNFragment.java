/*
 * Stand-in for the host framework: the fields of the program record CICMDBRN that the programs use.
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICMDBRNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-WRK")
	public RecordCICMDBRNFragment.InputWrk refInputWrk();

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "DIFF-EXCEEDS-THRSH-SW", length = 1)
		public YesNoStringField refDiffExceedsThrshSw();
	}

	public interface InputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "START-READING", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refStartReading();

		@NumberFieldRef(seq = 2, primaryName = "NBR-OF-DGTS-LFT", precision = 15, signed = Signed.TRUE)
		public NumberField refNbrOfDgtsLft();

		@StringFieldRef(seq = 3, primaryName = "REG-ID", length = 12)
		public StringField refRegId();

		@StringFieldRef(seq = 4, primaryName = "MR-ID", length = 12)
		public StringField refMrId();

		@StringFieldRef(seq = 5, primaryName = "NEG-CONS-POSSIBLE-SW", length = 1)
		public YesNoStringField refNegConsPossibleSw();

		@NumberFieldRef(seq = 6, primaryName = "END-READING", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refEndReading();
	}
}
