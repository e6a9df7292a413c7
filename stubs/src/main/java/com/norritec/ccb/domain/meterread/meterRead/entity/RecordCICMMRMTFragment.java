/*
 * Stand-in for the host framework: the fields of the program record CICMMRMT that the programs use.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICMMRMTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
	public StringField refMrId();

	@StringFieldRef(seq = 2, primaryName = "READER-REM-CD", length = 12)
	public StringField refReaderRemCd();

	@NumberFieldRef(seq = 3, primaryName = "VERSION", precision = 15, signed = Signed.TRUE)
	public NumberField refVersion();

	@StringFieldRef(seq = 4, primaryName = "MR-REM-STATUS-FLG", length = 4)
	public MrRemStatusFlgStringField refMrRemStatusFlg();

	@StringFieldRef(seq = 5, primaryName = "ELIG-FOR-PROC-SW", length = 1)
	public StringField refEligForProcSw();

	@FieldChoices
	public interface MrRemStatusFlgStringField extends StringField {
		@StringFieldTester(values = "01")
		public boolean isMrRemStatusComplete();

		@StringFieldSetter("01")
		public void setMrRemStatusComplete();
	}
}
