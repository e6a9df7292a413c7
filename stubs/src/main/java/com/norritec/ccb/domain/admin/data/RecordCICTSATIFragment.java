/*
 * Stand-in for the host framework: the fields of the program record CICTSATI that the programs use.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.FieldCICZXST8;

public interface RecordCICTSATIFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICTSATIFragment.InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "MUST-EXIST-SW", length = 1)
		public FieldCICZXST8 refMustExistSw();

		@StringFieldRef(seq = 2, primaryName = "CIS-DIVISION", length = 30)
		public StringField refCisDivision();

		@StringFieldRef(seq = 3, primaryName = "SA-TYPE-CD", length = 12)
		public StringField refSaTypeCd();
	}

	public interface OutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "BILLING-MIN-DAYS", precision = 15, signed = Signed.TRUE)
		public NumberField refBillingMinDays();
	}
}
