/*
 * Stand-in for the host framework: the fields of LCSR: the count of registered cursors and their slots (ALL-CURSORS, also seen as FILLER).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZLCSRFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "SQL-CURSORS")
	public SqlCursors refSqlCursors();

	public interface SqlCursors extends Record {
		@NumberFieldRef(seq = 1, primaryName = "SQL-CURSORS-CNT", precision = 4)
		public NumberField refSqlCursorsCnt();

		@StringFieldRef(seq = 2, primaryName = "ALL-CURSORS", length = 80)
		public StringField refAllCursors();

		@GroupRef(seq = 3, primaryName = "FILLER", redefines = "ALL-CURSORS")
		public Filler refFiller();

		public interface Filler extends Record {
			@NumberFieldRef(seq = 1, primaryName = "SQL-CURSOR-1", precision = 4)
			public NumberField refSqlCursor1();
		}
	}
}
