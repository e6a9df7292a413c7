/*
 * Stand-in for the host framework: the fields of the SQL area ZSQLN. Actions are one letter (S select, O open, F fetch, C close, I insert, U update, D delete).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZSQLNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "SQL-INFO")
	public SqlInfo refSqlInfo();

	@GroupRef(seq = 2, primaryName = "MSG-INFO")
	public MsgInfo refMsgInfo();

	public interface SqlInfo extends Record {

		@StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10)
		public StringField refSqlName();

		@StringFieldRef(seq = 2, primaryName = "SQL-ACTION", length = 1)
		public SqlActionStringField refSqlAction();

		@NumberFieldRef(seq = 3, primaryName = "SQL-RTNCD", precision = 9, signed = Signed.TRUE)
		public RecordCICZSCDIFragment.SqlRtncdNumberField refSqlRtncd();

		@FieldChoices
		public interface SqlActionStringField extends StringField {
			@StringFieldTester(values = "S")
			public boolean isActionSelect();

			@StringFieldSetter("S")
			public void setActionSelect();

			@StringFieldTester(values = "O")
			public boolean isActionOpen();

			@StringFieldSetter("O")
			public void setActionOpen();

			@StringFieldTester(values = "F")
			public boolean isActionFetch();

			@StringFieldSetter("F")
			public void setActionFetch();

			@StringFieldTester(values = "C")
			public boolean isActionClose();

			@StringFieldSetter("C")
			public void setActionClose();

			@StringFieldTester(values = "I")
			public boolean isActionInsert();

			@StringFieldSetter("I")
			public void setActionInsert();

			@StringFieldTester(values = "U")
			public boolean isActionUpdate();

			@StringFieldSetter("U")
			public void setActionUpdate();

			@StringFieldTester(values = "D")
			public boolean isActionDelete();

			@StringFieldSetter("D")
			public void setActionDelete();

			@StringFieldTester(values = { "S", "O", "F", "C", "I", "U", "D" })
			public boolean isActionIsValid();
		}
	}

	public interface MsgInfo extends Record {

		@StringFieldRef(seq = 1, primaryName = "ERR-SECTION", length = 30)
		public StringField refErrSection();
	}
}
