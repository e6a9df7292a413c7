/*
 * Stand-in for the host framework: the fields of the program record CICCACCI that the programs use.
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.FieldCICZXST8;

public interface RecordCICCACCIFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICCACCIFragment.InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "MUST-EXIST-SW", length = 1)
		public FieldCICZXST8 refMustExistSw();

		@StringFieldRef(seq = 2, primaryName = "ACCT-ID", length = 12)
		public StringField refAcctId();
	}
}
