/*
 * Stand-in for the host framework: the fields of the program record CICZDTVN that the programs use.
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZDTVNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@GroupRef(seq = 1, primaryName = "DTTM")
		public RecordCICZDTVNFragment.InputWrk.Dttm refDttm();

		@StringFieldRef(seq = 2, primaryName = "ACTION-FLG", length = 4)
		public RecordCICZDTVNFragment.InputWrk.ActionFlgStringField refActionFlg();

		public interface Dttm extends Record {

			@StringFieldRef(seq = 1, primaryName = "DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refDt();

			@StringFieldRef(seq = 2, primaryName = "FILLER", length = 1, isFiller = true)
			public StringField refFiller();

			@StringFieldRef(seq = 3, primaryName = "TM", length = 15, extendedType = ExtendedStringFieldType.TIME)
			public StringField refTm();
		}

		@FieldChoices
		public interface ActionFlgStringField extends StringField {
			@StringFieldTester(values = "01")
			public boolean isActionFormatDttm();

			@StringFieldSetter("01")
			public void setActionFormatDttm();
		}
	}

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "FORMATED-VALUE", length = 30)
		public StringField refFormatedValue();
	}
}
