/*
 * Stand-in for the host framework: the fields of the program record CICLBSAB that the programs
 * use: the key range of accounts a batch thread works on (W-HL-KEY), as text and as its digits.
 */
package com.norritec.ccb.domain.creditcollections.data;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICLBSABFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "W-HL-KEY")
	public WHlKey refWHlKey();

	public interface WHlKey extends Record {

		@StringFieldRef(seq = 1, primaryName = "ACCT-ID-LOW", length = 10)
		public StringField refAcctIdLow();

		@NumberFieldRef(seq = 2, primaryName = "ACCT-ID-LOW-N", precision = 10, redefines = "ACCT-ID-LOW")
		public NumberField refAcctIdLowN();

		@StringFieldRef(seq = 3, primaryName = "ACCT-ID-HIGH", length = 10)
		public StringField refAcctIdHigh();

		@NumberFieldRef(seq = 4, primaryName = "ACCT-ID-HIGH-N", precision = 10, redefines = "ACCT-ID-HIGH")
		public NumberField refAcctIdHighN();
	}
}
