/*
 * Stand-in for the host framework: the fields of the program record ZFBRN (the end of a batch run
 * thread and its message) that the programs use. Message codes are the stand-in's.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZFBRNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "RUN-STATUS-MSGSET", precision = 5)
		public RunStatusMsgsetNumberField refRunStatusMsgset();

		@NumberFieldRef(seq = 2, primaryName = "RUN-STATUS-MSGID", precision = 5)
		public RunStatusMsgidNumberField refRunStatusMsgid();

		@StringFieldRef(seq = 3, primaryName = "MESSAGE-PARM1", length = 30)
		public StringField refMessageParm1();

		@StringFieldRef(seq = 4, primaryName = "MESSAGE-PARM2", length = 30)
		public StringField refMessageParm2();

		@FieldChoices
		public interface RunStatusMsgsetNumberField extends NumberField {
			@NumberFieldSetter(11L)
			public void setMsgsetDefault();
		}

		@FieldChoices
		public interface RunStatusMsgidNumberField extends NumberField {
			@NumberFieldSetter(2L)
			public void setFbrnEndOfThread();
		}
	}
}
