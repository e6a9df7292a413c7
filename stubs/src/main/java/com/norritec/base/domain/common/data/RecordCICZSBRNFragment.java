/*
 * Stand-in for the host framework: the fields of the program record ZSBRN (the start of a batch
 * run thread: its message in; business date and thread count; restart point out) that the
 * programs use. Message codes are the stand-in's.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZSBRNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-OUTPUT-WRK")
	public InputOutputWrk refInputOutputWrk();

	@GroupRef(seq = 3, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "BATCH-THREAD-NBR", precision = 10)
		public NumberField refBatchThreadNbr();

		@NumberFieldRef(seq = 2, primaryName = "RUN-STATUS-MSGSET", precision = 5)
		public RunStatusMsgsetNumberField refRunStatusMsgset();

		@NumberFieldRef(seq = 3, primaryName = "RUN-STATUS-MSGID", precision = 5)
		public RunStatusMsgidNumberField refRunStatusMsgid();

		@StringFieldRef(seq = 4, primaryName = "MESSAGE-PARM1", length = 30)
		public StringField refMessageParm1();

		@StringFieldRef(seq = 5, primaryName = "MESSAGE-PARM2", length = 30)
		public StringField refMessageParm2();

		@FieldChoices
		public interface RunStatusMsgsetNumberField extends NumberField {
			@NumberFieldSetter(11L)
			public void setMsgsetDefault();
		}

		@FieldChoices
		public interface RunStatusMsgidNumberField extends NumberField {
			@NumberFieldSetter(1L)
			public void setSbrnStartOfThread();
		}
	}

	public interface InputOutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "BATCH-BUS-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refBatchBusDt();

		@NumberFieldRef(seq = 2, primaryName = "BATCH-THREAD-CNT", precision = 10)
		public NumberField refBatchThreadCnt();
	}

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "THREAD-COMPLETE-SW", length = 1)
		public YesNoStringField refThreadCompleteSw();

		@NumberFieldRef(seq = 2, primaryName = "RESTART-INSTANCE", precision = 5)
		public NumberField refRestartInstance();

		@StringFieldRef(seq = 3, primaryName = "RESTART-DATA", length = 254)
		public StringField refRestartData();
	}
}
