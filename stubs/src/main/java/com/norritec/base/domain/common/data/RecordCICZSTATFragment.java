/*
 * Stand-in for the host framework: the fields of ZSTAT: status (0 ok, 1 error), user, connection (O online, B batch), process date-time, call sequence, trace switch.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZSTATFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "PROGRAM-STATUS", length = 1)
	public ProgramStatusStringField refProgramStatus();

	@StringFieldRef(seq = 2, primaryName = "USER-ID", length = 8)
	public StringField refUserId();

	@StringFieldRef(seq = 3, primaryName = "CONNECTION-FLG", length = 1, defaultValue = "O")
	public ConnectionFlgStringField refConnectionFlg();

	@GroupRef(seq = 4, primaryName = "PROCESS-DTTM")
	public ProcessDttm refProcessDttm();

	@StringFieldRef(seq = 5, primaryName = "LANGUAGE-CD", length = 3, defaultValue = "ENG")
	public StringField refLanguageCd();

	@GroupRef(seq = 6, primaryName = "MESSAGE-AREA")
	public MessageArea refMessageArea();

	@StringFieldRef(seq = 7, primaryName = "TRC-STDOUT-SW", length = 1, defaultValue = "N")
	public YesNoStringField refTrcStdoutSw();

	@FieldChoices
	public interface ProgramStatusStringField extends StringField {
		@StringFieldTester(values = "0")
		public boolean isStatusOk();

		@StringFieldSetter("0")
		public void setStatusOk();

		@StringFieldTester(values = "1")
		public boolean isStatusError();

		@StringFieldSetter("1")
		public void setStatusError();
	}

	@FieldChoices
	public interface ConnectionFlgStringField extends StringField {
		@StringFieldTester(values = "O")
		public boolean isConnectionOnline();

		@StringFieldTester(values = "B")
		public boolean isConnectionBatch();

		@StringFieldSetter("B")
		public void setConnectionBatch();
	}

	public interface ProcessDttm extends Record {
		@StringFieldRef(seq = 1, primaryName = "PROCESS-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refProcessDt();

		@StringFieldRef(seq = 2, primaryName = "FILLER", length = 1, isFiller = true)
		public StringField refFiller();

		@StringFieldRef(seq = 3, primaryName = "PROCESS-TM", length = 15, extendedType = ExtendedStringFieldType.TIME)
		public StringField refProcessTm();
	}

	public interface MessageArea extends Record {
		@StringFieldRef(seq = 1, primaryName = "CALL-SEQ", length = 100)
		public StringField refCallSeq();
	}
}
