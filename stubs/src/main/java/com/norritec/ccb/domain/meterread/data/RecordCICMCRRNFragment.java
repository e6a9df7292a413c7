/*
 * Stand-in for the host framework: the fields of the program record CICMCRRN that the programs use.
 */
package com.norritec.ccb.domain.meterread.data;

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

public interface RecordCICMCRRNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-OUTPUT-WRK")
	public InputOutputWrk refInputOutputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 3, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputOutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "ROLLOVR-THRSH-FACT", precision = 4, scale = 3, signed = Signed.TRUE)
		public NumberField refRollovrThrshFact();
	}

	public interface InputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "START-READING", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refStartReading();

		@NumberFieldRef(seq = 2, primaryName = "END-READING", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refEndReading();

		@StringFieldRef(seq = 3, primaryName = "CONSUM-SUB-FLG", length = 4)
		public FieldCICMCSF8 refConsumSubFlg();

		@NumberFieldRef(seq = 4, primaryName = "NBR-OF-DGTS-LFT", precision = 15, signed = Signed.TRUE)
		public NumberField refNbrOfDgtsLft();

		@NumberFieldRef(seq = 5, primaryName = "REG-CONST", precision = 12, scale = 6, signed = Signed.TRUE)
		public NumberField refRegConst();

		@StringFieldRef(seq = 6, primaryName = "REG-ID", length = 12)
		public StringField refRegId();

		@NumberFieldRef(seq = 7, primaryName = "INSTALL-CONST", precision = 12, scale = 6, signed = Signed.TRUE)
		public NumberField refInstallConst();

		@NumberFieldRef(seq = 8, primaryName = "USE-PCT", precision = 3, signed = Signed.TRUE)
		public NumberField refUsePct();

		@StringFieldRef(seq = 9, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
		public StringField refReadDttm();
	}

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "DIFF-EXCEEDS-THRSH-SW", length = 1)
		public YesNoStringField refDiffExceedsThrshSw();

		@NumberFieldRef(seq = 2, primaryName = "DIFF-AFTER-USE-PCT", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refDiffAfterUsePct();
	}
}
