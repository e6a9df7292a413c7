/*
 * Stand-in for the host framework: the user exit list record: asks which user exit programs are installed for a program.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICZUXLN extends Record {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {
		@StringFieldRef(seq = 1, primaryName = "CIS-PROG-NAME", length = 8)
		public StringField refCisProgName();
	}

	public interface OutputWrk extends Record {
		@NumberFieldRef(seq = 1, primaryName = "USER-EXIT-CNT", precision = 3)
		public NumberField refUserExitCnt();
	}

	public interface Factory {
		final RecordFactory<RecordCICZUXLN> FACTORY = RecordFactory.getFactory(RecordCICZUXLN.class);
	}
}
