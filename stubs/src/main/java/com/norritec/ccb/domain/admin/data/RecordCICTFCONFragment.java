/*
 * Stand-in for the host framework: the fields of the program record CICTFCON that the programs use.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICTFCONFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-OUTPUT-WRK")
	public RecordCICTFCONFragment.InputOutputWrk refInputOutputWrk();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "EXT-SYS-TYP-FLG", length = 4)
		public FieldCICTWST8 refExtSysTypFlg();

		@StringFieldRef(seq = 2, primaryName = "INPUT-OPT-TYPE", length = 30)
		public InputOptTypeStringField refInputOptType();

		@StringFieldRef(seq = 3, primaryName = "WFM-NAME", length = 30)
		public StringField refWfmName();

		@FieldChoices
		public interface InputOptTypeStringField extends StringField {
			@StringFieldTester(values = "01")
			public boolean isDisableReadDateAlignment();

			@StringFieldSetter("01")
			public void setDisableReadDateAlignment();

			@StringFieldTester(values = "02")
			public boolean isAlwaysCallAutoCncl();

			@StringFieldSetter("02")
			public void setAlwaysCallAutoCncl();
		}
	}

	public interface InputOutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "FC-OPT-COLL-CNT", precision = 5)
		public NumberField refFcOptCollCnt();

		@ArrayFieldRef(seq = 2, primaryName = "FC-OPT-COLL", maxSize = 50)
		public ArrayField<FcOptColl> refFcOptColl();

		public interface FcOptColl extends Record {

			@GroupRef(seq = 1, primaryName = "FC-OPT-DATA-FCON")
			public FcOptDataFcon refFcOptDataFcon();

			public interface FcOptDataFcon extends Record {

				@StringFieldRef(seq = 1, primaryName = "WFM-OPT-VAL", length = 254)
				public StringField refWfmOptVal();
			}
		}
	}
}
