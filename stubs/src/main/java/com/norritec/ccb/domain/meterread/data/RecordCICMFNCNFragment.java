/*
 * Stand-in for the host framework: the fields of the program record CICMFNCN that the programs use.
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICMFNCNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-WRK")
	public RecordCICMFNCNFragment.InputWrk refInputWrk();

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "NEG-CONS-ALLOWED-SW", length = 1)
		public YesNoStringField refNegConsAllowedSw();
	}

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "REG-ID", length = 12)
		public StringField refRegId();

		@StringFieldRef(seq = 2, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
		public StringField refReadDttm();
	}
}
