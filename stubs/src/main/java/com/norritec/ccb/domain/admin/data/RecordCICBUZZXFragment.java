/*
 * Stand-in for the host framework: the fields of the program record CICBUZZX that the programs use.
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.billing.data.FieldCICBSKR8;
import com.norritec.ccb.domain.common.data.FieldCICZYND8;

public interface RecordCICBUZZXFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "OUTPUT-WRK")
	public OutputWrk refOutputWrk();

	@GroupRef(seq = 2, primaryName = "INPUT-OUTPUT-WRK")
	public InputOutputWrk refInputOutputWrk();

	@GroupRef(seq = 3, primaryName = "INPUT-WRK")
	public RecordCICBUZZXFragment.InputWrk refInputWrk();

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "EXIT-ITERATION-LOOP-FLG", length = 4)
		public FieldCICZYND8 refExitIterationLoopFlg();

		@StringFieldRef(seq = 2, primaryName = "RESTART-GEN-SW", length = 1)
		public YesNoStringField refRestartGenSw();

		@StringFieldRef(seq = 3, primaryName = "SKIP-SA-SW", length = 1)
		public YesNoStringField refSkipSaSw();

		@StringFieldRef(seq = 4, primaryName = "SKIP-SA-RSN-FLG", length = 4)
		public FieldCICBSKR8 refSkipSaRsnFlg();
	}

	public interface InputOutputWrk extends Record {

		@GroupRef(seq = 1, primaryName = "CONSUMPTION-PERIOD")
		public RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod refConsumptionPeriod();

		public interface ConsumptionPeriod extends Record {

			@StringFieldRef(seq = 1, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refStartDt();

			@StringFieldRef(seq = 2, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refEndDt();
		}
	}

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 12)
		public StringField refSaId();

		@StringFieldRef(seq = 2, primaryName = "RETAIN-READ-COLL-SW", length = 1)
		public YesNoStringField refRetainReadCollSw();

		@StringFieldRef(seq = 3, primaryName = "RETAIN-ITEM-COLL-SW", length = 1)
		public YesNoStringField refRetainItemCollSw();

		@StringFieldRef(seq = 4, primaryName = "PREV-FROZEN-BSEG-ID", length = 12)
		public StringField refPrevFrozenBsegId();
	}
}
