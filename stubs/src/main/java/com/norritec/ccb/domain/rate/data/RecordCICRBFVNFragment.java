/*
 * Stand-in for the host framework: the fields of the program record CICRBFVN that the programs use.
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICRBFVNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICRBFVNFragment.InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@GroupRef(seq = 1, primaryName = "BF-PERIOD")
		public RecordCICRBFVNFragment.InputWrk.BfPeriod refBfPeriod();

		@GroupRef(seq = 2, primaryName = "NO-PRO-REF-DT")
		public RecordCICRBFVNFragment.InputWrk.NoProRefDt refNoProRefDt();

		@StringFieldRef(seq = 3, primaryName = "GET-BF-SW", length = 1)
		public YesNoStringField refGetBfSw();

		@StringFieldRef(seq = 4, primaryName = "FILL-GAP-SW", length = 1)
		public YesNoStringField refFillGapSw();

		@StringFieldRef(seq = 5, primaryName = "BF-CD", length = 12)
		public StringField refBfCd();

		@StringFieldRef(seq = 6, primaryName = "SA-ID", length = 12)
		public StringField refSaId();

		@GroupRef(seq = 7, primaryName = "CHAR-SRC-INFO")
		public CharSrcInfo refCharSrcInfo();

		public interface CharSrcInfo extends Record {

			@StringFieldRef(seq = 1, primaryName = "PREM-ID", length = 10)
			public StringField refPremId();
		}

		public interface BfPeriod extends Record {

			@StringFieldRef(seq = 1, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refEndDt();

			@StringFieldRef(seq = 2, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refStartDt();
		}

		public interface NoProRefDt extends Record {

			@StringFieldRef(seq = 1, primaryName = "ACCOUNTING-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refAccountingDt();

			@StringFieldRef(seq = 2, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refEndDt();

			@StringFieldRef(seq = 3, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refStartDt();
		}
	}
}
