/*
 * Stand-in for the host framework: the fields of the program record CICZNUMN that the programs use.
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICZNUMNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {
	}

	public interface OutputWrk extends Record {
	}
}
