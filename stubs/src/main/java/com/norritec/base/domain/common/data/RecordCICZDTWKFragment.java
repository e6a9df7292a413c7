/*
 * Stand-in for the host framework: the fields of the program record CICZDTWK that the programs use
 * (the date work of CIPZDTWK; the split groups are the date parts of BEGIN-DTTM and END-DTTM).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZDTWKFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "BEGIN-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
	public StringField refBeginDttm();

	@StringFieldRef(seq = 2, primaryName = "OPTION-FLG", length = 4)
	public OptionFlgStringField refOptionFlg();

	@NumberFieldRef(seq = 3, primaryName = "DAYS", precision = 15, signed = Signed.TRUE)
	public NumberField refDays();

	@StringFieldRef(seq = 4, primaryName = "END-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
	public StringField refEndDttm();

	@GroupRef(seq = 5, primaryName = "END-DTTM-SPLIT", redefines = "END-DTTM")
	public EndDttmSplit refEndDttmSplit();

	@GroupRef(seq = 6, primaryName = "BEGIN-DTTM-SPLIT", redefines = "BEGIN-DTTM")
	public BeginDttmSplit refBeginDttmSplit();

	@FieldChoices
	public interface OptionFlgStringField extends StringField {
		@StringFieldTester(values = "01")
		public boolean isOptionAddBusinessDays();

		@StringFieldSetter("01")
		public void setOptionAddBusinessDays();

		@StringFieldTester(values = "02")
		public boolean isOptionDateDifference();

		@StringFieldSetter("02")
		public void setOptionDateDifference();

		@StringFieldTester(values = "03")
		public boolean isOptionAddDays();

		@StringFieldSetter("03")
		public void setOptionAddDays();
	}

	public interface EndDttmSplit extends Record {

		@StringFieldRef(seq = 1, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public EndDt refEndDt();

		public interface EndDt extends StringField {
		}
	}

	public interface BeginDttmSplit extends Record {

		@StringFieldRef(seq = 1, primaryName = "BEGIN-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public RecordCICZDTWKFragment.BeginDttmSplit.BeginDt refBeginDt();

		public interface BeginDt extends StringField {
		}
	}
}
