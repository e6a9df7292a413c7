/*
 * Stand-in for the host framework: the fields of the program record CICCSVAI that the programs use.
 */
package com.norritec.ccb.domain.customerinfo.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICCSVAIFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "MUST-EXIST-SW", length = 1)
		public FieldCICZXST8 refMustExistSw();

		@StringFieldRef(seq = 2, primaryName = "SA-ID", length = 12)
		public StringField refSaId();
	}

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "ALLOW-EST-SW", length = 1)
		public YesNoStringField refAllowEstSw();

		@StringFieldRef(seq = 2, primaryName = "CIS-DIVISION", length = 30)
		public StringField refCisDivision();

		@StringFieldRef(seq = 3, primaryName = "SA-TYPE-CD", length = 12)
		public StringField refSaTypeCd();

		@StringFieldRef(seq = 4, primaryName = "ACCT-ID", length = 12)
		public StringField refAcctId();
	}
}
